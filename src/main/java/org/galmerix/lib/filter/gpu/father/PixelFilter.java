package org.galmerix.lib.filter.gpu.father;

/**
 * A filter that changes each pixel from its own colour alone: subclasses adjust an rgb triple in
 * 0 to 1 and the result is clamped; alpha is kept.
 */
public abstract class PixelFilter extends GPUImageFilter {

    @Override
    protected void filterPixels(int[] pixels, int width, int height) {
        // One array is reused for every pixel, so adjust must not keep a reference to it.
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            rgb[0] = ((c >> 16) & 0xff) / 255.0f;
            rgb[1] = ((c >> 8) & 0xff) / 255.0f;
            rgb[2] = (c & 0xff) / 255.0f;
            adjust(rgb);
            // The source alpha bits are kept. Each channel is clamped, so 1.2 becomes 255.
            pixels[i] = (c & 0xff000000) | (clamp255(rgb[0]) << 16) | (clamp255(rgb[1]) << 8) | clamp255(rgb[2]);
        }
    }

    /** Changes one colour in place; values may leave 0 to 1 and are clamped afterwards. */
    protected abstract void adjust(float[] rgb);
}
