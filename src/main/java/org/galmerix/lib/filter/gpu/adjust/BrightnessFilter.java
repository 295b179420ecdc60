/*
 * Shifts each pixel's red, green and blue by one shared amount; PixelFilter then clamps them to 0
 * to 1, so brightness 0.2 turns 0.5 into 0.7 and 0.9 into 1.0.
 */
package org.galmerix.lib.filter.gpu.adjust;

import org.galmerix.lib.filter.gpu.father.PixelFilter;

/**
 * Adds the brightness, -1 to 1 (0 = unchanged), to every channel.
 */
public class BrightnessFilter extends PixelFilter {

    private float brightness;

    public BrightnessFilter() {
        this(0.0f);
    }

    public BrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void adjust(float[] rgb) {
        rgb[0] += this.brightness;
        rgb[1] += this.brightness;
        rgb[2] += this.brightness;
    }
}
