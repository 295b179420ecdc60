package org.galmerix.lib.filter.gpu.adjust;

import org.galmerix.lib.filter.gpu.father.PixelFilter;

/**
 * Saturation per channel: each channel's distance from the pixel's grey (luminance) is scaled by
 * its own factor, 1 = unchanged, 0 = that channel goes grey, above 1 = more vivid. All three at 0
 * give a grey picture.
 */
public class SaturationFilter extends PixelFilter {

    private float red;
    private float green;
    private float blue;

    public SaturationFilter() {
        this(1.0f, 1.0f, 1.0f);
    }

    public SaturationFilter(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void setRed(float red) {
        this.red = red;
    }

    public void setGreen(float green) {
        this.green = green;
    }

    public void setBlue(float blue) {
        this.blue = blue;
    }

    @Override
    protected void adjust(float[] rgb) {
        // Grey is taken once from the unchanged pixel, so all three channels scale toward the same
        // value, and a factor of 0 makes a channel equal to that grey.
        float lum = luminance(rgb[0], rgb[1], rgb[2]);
        rgb[0] = lum + (rgb[0] - lum) * this.red;
        rgb[1] = lum + (rgb[1] - lum) * this.green;
        rgb[2] = lum + (rgb[2] - lum) * this.blue;
    }
}
