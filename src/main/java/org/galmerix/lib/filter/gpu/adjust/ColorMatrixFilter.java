package org.galmerix.lib.filter.gpu.adjust;

import org.galmerix.lib.filter.gpu.father.PixelFilter;

/**
 * A 3x3 colour matrix (row-major, rows give red, green, blue) plus an offset per channel, in 0 to
 * 1 units, blended with the original colour by the intensity (1 = full matrix).
 */
public class ColorMatrixFilter extends PixelFilter {

    /** Sepia toning, the classic brown photo look. */
    public static final float[] SEPIA = {
            0.393f, 0.769f, 0.189f,
            0.349f, 0.686f, 0.168f,
            0.272f, 0.534f, 0.131f};

    private final float[] matrix;
    private final float[] offset;
    private final float intensity;

    public ColorMatrixFilter(float[] matrix, float intensity) {
        this(matrix, new float[3], intensity);
    }

    public ColorMatrixFilter(float[] matrix, float[] offset, float intensity) {
        // Copied, so later writes to the caller's array, such as the public SEPIA, do not change
        // this filter.
        this.matrix = matrix.clone();
        this.offset = offset.clone();
        this.intensity = intensity;
    }

    @Override
    protected void adjust(float[] rgb) {
        float[] m = this.matrix;
        float r = rgb[0];
        float g = rgb[1];
        float b = rgb[2];
        // The offset is added before the blend, so intensity scales it as well. White through
        // SEPIA gives 1.351, 1.203 and 0.937.
        float nr = m[0] * r + m[1] * g + m[2] * b + this.offset[0];
        float ng = m[3] * r + m[4] * g + m[5] * b + this.offset[1];
        float nb = m[6] * r + m[7] * g + m[8] * b + this.offset[2];
        float t = this.intensity;
        // Linear blend: intensity 0 keeps the original colour, and 1 gives the full matrix result.
        rgb[0] = r + (nr - r) * t;
        rgb[1] = g + (ng - g) * t;
        rgb[2] = b + (nb - b) * t;
    }
}
