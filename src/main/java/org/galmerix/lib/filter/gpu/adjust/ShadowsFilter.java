package org.galmerix.lib.filter.gpu.adjust;

import org.galmerix.lib.filter.gpu.father.PixelFilter;

/**
 * Lifts (positive) or deepens (negative) the shadows, -1 to 1 (0 = unchanged): dark pixels move
 * most, pixels brighter than 0.75 luminance not at all.
 */
public class ShadowsFilter extends PixelFilter {

    private float shadows;

    public ShadowsFilter() {
        this(0.0f);
    }

    public ShadowsFilter(float shadows) {
        this.shadows = shadows;
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    @Override
    protected void adjust(float[] rgb) {
        float lum = luminance(rgb[0], rgb[1], rgb[2]);
        // The weight is 1 at black and falls to 0 at luminance 0.75. Squaring it spares the mid
        // tones: shadows 1 lifts black by 0.5 but luminance 0.375 by only 0.125.
        float weight = 1.0f - clamp01(lum / 0.75f);
        float shift = this.shadows * 0.5f * weight * weight;
        rgb[0] += shift;
        rgb[1] += shift;
        rgb[2] += shift;
    }
}
