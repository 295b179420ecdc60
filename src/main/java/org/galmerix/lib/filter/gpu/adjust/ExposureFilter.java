package org.galmerix.lib.filter.gpu.adjust;

import org.galmerix.lib.filter.gpu.father.PixelFilter;

/**
 * Multiplies every channel by 2 to the power of the exposure, in stops (0 = unchanged).
 */
public class ExposureFilter extends PixelFilter {

    private float exposure;

    public ExposureFilter() {
        this(0.0f);
    }

    public ExposureFilter(float exposure) {
        this.exposure = exposure;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    @Override
    protected void adjust(float[] rgb) {
        // Exposure 1 doubles each channel and -1 halves it. The power is recomputed for every
        // pixel.
        float factor = (float) Math.pow(2.0, this.exposure);
        rgb[0] *= factor;
        rgb[1] *= factor;
        rgb[2] *= factor;
    }
}
