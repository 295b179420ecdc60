package org.galmerix.lib.filter.gpu.adjust;

import org.galmerix.lib.filter.gpu.father.PixelFilter;

/**
 * White balance: temperature in kelvin (5000 = unchanged; higher warms toward amber, lower cools
 * toward blue) and tint, -200 to 200 (0 = unchanged; positive toward magenta, negative toward
 * green).
 */
public class WhiteBalanceFilter extends PixelFilter {

    private float temperature;
    private float tint;

    public WhiteBalanceFilter() {
        this(5000.0f, 0.0f);
    }

    public WhiteBalanceFilter(float temperature, float tint) {
        this.temperature = temperature;
        this.tint = tint;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTint(float tint) {
        this.tint = tint;
    }

    @Override
    protected void adjust(float[] rgb) {
        // Tint moves the colour along the green to magenta axis (YIQ's Q).
        float y = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
        float i = 0.596f * rgb[0] - 0.274f * rgb[1] - 0.322f * rgb[2];
        float q = 0.211f * rgb[0] - 0.523f * rgb[1] + 0.312f * rgb[2];
        // Tint 200 moves q by 200 / 100 * 0.05226 * 2 = 0.209. q is kept within plus or minus
        // 0.5226.
        q = Math.max(-0.5226f, Math.min(0.5226f, q + this.tint / 100.0f * 0.05226f * 2.0f));
        float r = y + 0.956f * i + 0.621f * q;
        float g = y - 0.272f * i - 0.647f * q;
        float b = y - 1.106f * i + 1.703f * q;
        // Temperature blends toward a warm (or, below 5000 K, cool) overlay of the colour.
        float diff = this.temperature - 5000.0f;
        // 4000 K gives -0.4 and 10000 K gives 0.3. A negative amount pushes the colour away from
        // the warm overlay, which cools it.
        float amount = diff < 0 ? 0.0004f * diff : 0.00006f * diff;
        float[] warm = {0.93f, 0.54f, 0.0f};
        // The channels are clamped before the overlay, whose two branches assume values from 0 to
        // 1.
        float[] in = {clamp01(r), clamp01(g), clamp01(b)};
        for (int k = 0; k < 3; k++) {
            float c = in[k];
            float overlay = c < 0.5f ? 2.0f * c * warm[k] : 1.0f - 2.0f * (1.0f - c) * (1.0f - warm[k]);
            // An amount of 0 returns the clamped YIQ result.
            rgb[k] = c + (overlay - c) * amount;
        }
    }
}
