package org.galmerix.instafilter;

import android.graphics.Bitmap;

import org.galmerix.lib.filter.gpu.father.GPUImageFilter;
import org.galmerix.lib.render.callback.FilterResultListener;

/**
 * Runs the curves editor's filter: a small preview for the preset thumbnails, or the full
 * picture for the result. Both work on a worker thread and answer on the main thread.
 */
public class FilterProcessor {

    /** Longest side of a preview; larger sources are scaled down first. */
    static final int PREVIEW_SIZE = 300;

    public static void filterForPreview(Bitmap source, GPUImageFilter filter, FilterResultListener listener) {
        Bitmap preview = source;
        int longest = Math.max(source.getWidth(), source.getHeight());
        if (longest > PREVIEW_SIZE) {
            float scale = PREVIEW_SIZE / (float) longest;
            // Math.max keeps a thin side from rounding to 0, which createScaledBitmap rejects:
            // 3000x4 at 0.1 gives 300x1, not 300x0.
            preview = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                    Math.max(1, Math.round(source.getHeight() * scale)), true);
        }
        // An unscaled source is the caller's own bitmap, so the worker locks that bitmap while it
        // filters.
        new Render(preview, filter, listener).start();
    }

    /**
     * Filters the full picture with no scaling, so a large source takes a while before the
     * listener hears.
     */
    public static void filterForResult(Bitmap source, GPUImageFilter filter, FilterResultListener listener) {
        new Render(source, filter, listener).start();
    }

    static class Render extends FilterJob {
        final FilterResultListener listener;

        Render(Bitmap source, GPUImageFilter filter, FilterResultListener listener) {
            super(source, filter);
            this.listener = listener;
        }

        @Override
        void deliver(Bitmap result) {
            if (this.listener != null) {
                this.listener.onFilterResult(result);
            }
        }
    }
}
