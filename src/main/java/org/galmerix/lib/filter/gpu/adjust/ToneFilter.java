package org.galmerix.lib.filter.gpu.adjust;

import org.galmerix.lib.filter.gpu.father.PixelFilter;

/**
 * Split toning: level, -1 to 1, tints the picture cool (blue shadows, cyan highlights) when
 * negative or warm (amber) when positive; intensity, 0 to 1, scales how strong the tint is. A
 * level of 0 leaves the picture unchanged.
 */
public class ToneFilter extends PixelFilter {

    private float level;
    private float intensity;

    public ToneFilter() {
        this(0.0f, 1.0f);
    }

    public ToneFilter(float level, float intensity) {
        this.level = level;
        this.intensity = intensity;
    }

    public void setLevel(float level) {
        this.level = level;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    protected void adjust(float[] rgb) {
        // At level 1 and intensity 1, a midtone (lum 0.5, weight 1) gains 0.15 red and 0.045 green
        // and loses 0.15 blue. A negative level flips every sign.
        float amount = this.level * this.intensity * 0.15f;
        float lum = luminance(rgb[0], rgb[1], rgb[2]);
        // Midtones take the full tint, pure black and white keep their value.
        float weight = 4.0f * lum * (1.0f - lum);
        // Red and blue move by the same amount in opposite directions, and green moves by 0.3 of
        // it.
        rgb[0] += amount * weight;
        rgb[1] += amount * 0.3f * weight;
        rgb[2] -= amount * weight;
    }
}
