package org.galmerix.lib.filter.cpu.blur;

import android.graphics.Bitmap;

/**
 * Fast blur on the CPU: two passes of a running-sum box blur, across then down, which together
 * weigh neighbours like a tent (triangle) reaching about radius pixels.
 */
public class FastBlurFilter {

    /**
     * The blurred bitmap, or null when radius is below 1. With canReuseInBitmap and a mutable
     * source the source itself is blurred and returned; otherwise a copy is.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // Null, not the source, when radius is below 1; callers must check before drawing.
        if (radius < 1) {
            return null;
        }
        Bitmap bitmap;
        // The pixels are written back with setPixels, so the source is used only when it is
        // mutable and already ARGB_8888; otherwise a mutable ARGB_8888 copy is made.
        if (canReuseInBitmap && source.isMutable() && source.getConfig() == Bitmap.Config.ARGB_8888) {
            bitmap = source;
        } else {
            bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blurPixels(pixels, w, h, radius);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Blurs ARGB pixels in place. */
    public static void blurPixels(int[] pixels, int w, int h, int radius) {
        // Each box spans 2r+1 pixels: radius 1 or 2 gives r 1, radius 5 or 6 gives r 3.
        int r = Math.max(1, (radius + 1) / 2);
        int[] tmp = new int[pixels.length];
        for (int pass = 0; pass < 2; pass++) {
            // Across into tmp, then down back into pixels. In and out must differ because the
            // window reads ahead of the pixel it writes.
            boxPass(pixels, tmp, w, h, r, true);
            boxPass(tmp, pixels, w, h, r, false);
        }
    }

    /** One box blur along rows (horizontal) or columns, edges repeating the border pixel. */
    private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            long sa = 0;
            long sr = 0;
            long sg = 0;
            long sb = 0;
            // Prime the window for the first pixel; positions before the edge repeat it, so it
            // counts r+1 times.
            for (int k = -r; k <= r; k++) {
                int c = in[start + clamp(k, length) * step];
                // >>> keeps alpha unsigned, where >> would sign-extend.
                sa += (c >>> 24);
                sr += (c >> 16) & 0xff;
                sg += (c >> 8) & 0xff;
                sb += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Truncating averages: with r 1, values 10, 10 and 11 give 10. No sum exceeds 255
                // times the window, so no channel spills into the next.
                out[start + i * step] = (int) ((sa / window) << 24 | (sr / window) << 16 | (sg / window) << 8 | (sb / window));
                // Slide one step: add the pixel entering at i+r+1 and drop the one leaving at i-r.
                int add = in[start + clamp(i + r + 1, length) * step];
                int remove = in[start + clamp(i - r, length) * step];
                sa += (add >>> 24) - (remove >>> 24);
                sr += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                sb += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
