package org.galmerix.lib.filter.gpu.effect;

import org.galmerix.lib.filter.gpu.father.PixelFilter;

/**
 * Haze: a positive strength, up to 1, removes haze (pulls the lifted blacks back down and
 * stretches the rest); a negative strength adds a milky white veil. 0 leaves the picture
 * unchanged.
 */
public class HazeFilter extends PixelFilter {

    private float strength;

    public HazeFilter() {
        this(0.0f);
    }

    public HazeFilter(float strength) {
        this.strength = strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    @Override
    protected void adjust(float[] rgb) {
        if (this.strength >= 0) {
            // At strength 1, 0.2 maps to 0 and 1 stays 1. Anything below 0.2 goes negative and is
            // clamped to 0 afterwards.
            float distance = 0.2f * this.strength;
            for (int i = 0; i < 3; i++) {
                rgb[i] = (rgb[i] - distance) / (1.0f - distance);
            }
        } else {
            // At strength -1, black is lifted to 0.35 while white stays 1.
            float veil = -this.strength * 0.35f;
            for (int i = 0; i < 3; i++) {
                rgb[i] = rgb[i] * (1.0f - veil) + veil;
            }
        }
    }
}
