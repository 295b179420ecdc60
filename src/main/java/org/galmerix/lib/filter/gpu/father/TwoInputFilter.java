package org.galmerix.lib.filter.gpu.father;

import android.graphics.Bitmap;

/**
 * A filter with a second picture (the mask), stretched over the source. By default the mask is
 * laid over the source by its own alpha; subclasses give their rule in blend.
 */
public class TwoInputFilter extends GPUImageFilter {

    private Bitmap maskBitmap;

    public TwoInputFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    public void setMaskBitmap(Bitmap bitmap) {
        this.maskBitmap = bitmap;
    }

    @Override
    protected void filterPixels(int[] pixels, int width, int height) {
        // With no mask, or a recycled one, the pixels stay as they are.
        if (this.maskBitmap == null || this.maskBitmap.isRecycled()) {
            return;
        }
        Bitmap mask = this.maskBitmap;
        // The mask is stretched to the picture's exact size, so its aspect ratio is not kept.
        boolean scaled = mask.getWidth() != width || mask.getHeight() != height;
        if (scaled) {
            mask = Bitmap.createScaledBitmap(mask, width, height, true);
        }
        int[] second = new int[width * height];
        mask.getPixels(second, 0, width, 0, 0, width, height);
        if (scaled) {
            // Only the scaled copy made here is recycled; the caller's mask bitmap stays usable.
            mask.recycle();
        }
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = blend(pixels[i], second[i]);
        }
    }

    /** One output colour from a source pixel and the mask pixel at the same place (both ARGB). */
    protected int blend(int source, int mask) {
        // The unsigned shift keeps alpha in 0 to 255.
        int ma = (mask >>> 24) & 0xff;
        // A fully transparent mask pixel leaves the source untouched.
        if (ma == 0) {
            return source;
        }
        float t = ma / 255.0f;
        // Mask alpha 128 gives t of about 0.5, an even mix of source and mask.
        int r = Math.round(((source >> 16) & 0xff) * (1 - t) + ((mask >> 16) & 0xff) * t);
        int g = Math.round(((source >> 8) & 0xff) * (1 - t) + ((mask >> 8) & 0xff) * t);
        int b = Math.round((source & 0xff) * (1 - t) + (mask & 0xff) * t);
        // The result is at least as opaque as both the source pixel and the mask pixel.
        int a = Math.max((source >>> 24) & 0xff, ma);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
