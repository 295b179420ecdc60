package org.galmerix.lib.filter.gpu.father;

import android.graphics.Bitmap;

/**
 * Base of every filter: computes its pixels on the CPU from an ARGB_8888 copy of the source, then
 * mixes the result with the source by the mix amount (1 = full effect, 0 = unchanged). The base
 * itself leaves every pixel as it is. No OpenGL program is ever built: shader texts given to the
 * constructor are ignored, and a filter ported from GLSL computes its pixels in filterPixels.
 */
public class GPUImageFilter {

    private float mix = 1.0f;

    public GPUImageFilter() {
    }

    /**
     * The shader texts are ignored; see the class comment.
     */
    public GPUImageFilter(String vertexShader, String fragmentShader) {
    }

    /**
     * Kept for filters written for OpenGL; the CPU engine never calls it, as there is no program
     * whose uniforms it could look up.
     */
    public void onInit() {
    }

    /** There is no GL program on the CPU, so this is always 0. */
    public int getProgram() {
        return 0;
    }

    /**
     * A shader uniform has no program to go to on the CPU, so this does nothing; a ported filter
     * keeps its values in its own fields.
     */
    protected void setFloat(int location, float value) {
    }

    /** How much of the filtered look is kept, 0 to 1. */
    public void setMix(float mix) {
        this.mix = Math.max(0.0f, Math.min(1.0f, mix));
    }

    public float getMix() {
        return this.mix;
    }

    /**
     * A new ARGB_8888 bitmap holding the filtered pixels of source; the source is left untouched.
     */
    public Bitmap filter(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        // getPixels delivers ARGB ints whatever the source config is.
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        apply(pixels, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Filters the pixels in place, then mixes them with the originals by the mix amount. */
    public void apply(int[] pixels, int width, int height) {
        // A mix of 0 skips filtering entirely and leaves the pixels as they were.
        if (this.mix <= 0.0f) {
            return;
        }
        // At full mix the originals are not needed, so no copy is made.
        if (this.mix >= 1.0f) {
            filterPixels(pixels, width, height);
            return;
        }
        // filterPixels overwrites pixels in place, so the originals must be copied first for the
        // mix.
        int[] original = pixels.clone();
        filterPixels(pixels, width, height);
        float m = this.mix;
        for (int i = 0; i < pixels.length; i++) {
            int a = original[i];
            int b = pixels[i];
            // For example, with m = 0.25, an original of 200 and a filtered value of 100 give 175.
            int r = Math.round(((a >> 16) & 0xff) * (1 - m) + ((b >> 16) & 0xff) * m);
            int g = Math.round(((a >> 8) & 0xff) * (1 - m) + ((b >> 8) & 0xff) * m);
            int bl = Math.round((a & 0xff) * (1 - m) + (b & 0xff) * m);
            // Alpha comes from the filtered pixel, not the original.
            pixels[i] = (b & 0xff000000) | (r << 16) | (g << 8) | bl;
        }
    }

    /** The filter's own work on ARGB pixels, in place; the base filter changes nothing. */
    protected void filterPixels(int[] pixels, int width, int height) {
    }

    protected static int clamp255(float value) {
        // Values are rounded after scaling, so 0.5 gives 128. Anything outside 0 to 1 ends at 0 or
        // 255.
        int v = Math.round(value * 255.0f);
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }

    protected static float clamp01(float value) {
        return value < 0.0f ? 0.0f : (value > 1.0f ? 1.0f : value);
    }

    /** Rec. 601 luminance of an rgb triple in 0 to 1. */
    protected static float luminance(float r, float g, float b) {
        return 0.299f * r + 0.587f * g + 0.114f * b;
    }
}
