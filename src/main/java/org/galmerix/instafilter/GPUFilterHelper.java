package org.galmerix.instafilter;

import android.content.Context;
import android.graphics.Bitmap;

import org.galmerix.lib.async.listener.FilterResultListener;
import org.galmerix.lib.filter.gpu.GPUFilterFactory;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.filter.gpu.father.GPUImageFilter;

/**
 * Makes the filter for a named look and runs filters in the background for list icons.
 */
public class GPUFilterHelper {

    public static GPUImageFilter createFilter(Context context, GPUFilterType type) {
        // Each call builds a fresh filter from the type; nothing is cached here.
        return GPUFilterFactory.createFilterForType(context, type);
    }

    /** Filters on a worker thread; the listener gets the result on the main thread. */
    public static void asyncFilter(Bitmap source, GPUImageFilter filter, FilterResultListener listener) {
        // Starts a new thread per icon; the source is locked while filtering, so icons from one
        // bitmap filter one at a time.
        new AsyncIcon(source, filter, listener).start();
    }

    static class AsyncIcon extends FilterJob {
        final FilterResultListener listener;

        AsyncIcon(Bitmap source, GPUImageFilter filter, FilterResultListener listener) {
            super(source, filter);
            this.listener = listener;
        }

        @Override
        void deliver(Bitmap result) {
            // Without a listener the filtered icon is computed and dropped.
            if (this.listener != null) {
                this.listener.onResult(result);
            }
        }
    }
}
