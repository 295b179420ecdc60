package org.galmerix.lib.filter.gpu.adjust;

import org.galmerix.lib.filter.gpu.father.PixelFilter;

/**
 * Stretches every channel away from mid grey by the contrast, 0 to 4 (1 = unchanged, 0 = flat
 * grey).
 */
public class ContrastFilter extends PixelFilter {

    private float contrast;

    public ContrastFilter() {
        this(1.0f);
    }

    public ContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void adjust(float[] rgb) {
        for (int i = 0; i < 3; i++) {
            // Pivots on 0.5: contrast 1.25 turns 0.8 into 0.875 and 0.2 into 0.125.
            rgb[i] = (rgb[i] - 0.5f) * this.contrast + 0.5f;
        }
    }
}
