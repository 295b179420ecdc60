package org.galmerix.lib.filter.gpu.adjust;

import org.galmerix.lib.filter.gpu.father.PixelFilter;

/**
 * Turns every colour's hue by the given angle in degrees (0 or 360 = unchanged), keeping its
 * luminance; greys stay grey.
 */
public class HueFilter extends PixelFilter {

    private float[] matrix;

    public HueFilter() {
        this(0.0f);
    }

    public HueFilter(float hue) {
        setHue(hue);
    }

    public void setHue(float hue) {
        // Hue 0 gives cos 1 and sin 0, which reduces the matrix to identity.
        double a = Math.toRadians(hue);
        float c = (float) Math.cos(a);
        float s = (float) Math.sin(a);
        // These luminance weights sum to 1, so each matrix row sums to 1 at any angle; that is why
        // greys stay grey.
        float lr = 0.213f;
        float lg = 0.715f;
        float lb = 0.072f;
        // The standard hue-rotation colour matrix (as in SVG feColorMatrix hueRotate).
        this.matrix = new float[]{
                lr + c * (1 - lr) + s * (-lr), lg + c * (-lg) + s * (-lg), lb + c * (-lb) + s * (1 - lb),
                lr + c * (-lr) + s * 0.143f, lg + c * (1 - lg) + s * 0.140f, lb + c * (-lb) + s * (-0.283f),
                lr + c * (-lr) + s * (-(1 - lr)), lg + c * (-lg) + s * lg, lb + c * (1 - lb) + s * lb};
    }

    @Override
    protected void adjust(float[] rgb) {
        float[] m = this.matrix;
        float r = rgb[0];
        float g = rgb[1];
        float b = rgb[2];
        rgb[0] = m[0] * r + m[1] * g + m[2] * b;
        rgb[1] = m[3] * r + m[4] * g + m[5] * b;
        rgb[2] = m[6] * r + m[7] * g + m[8] * b;
    }
}
