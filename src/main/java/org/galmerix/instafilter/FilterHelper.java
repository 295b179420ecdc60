package org.galmerix.instafilter;

import android.content.Context;
import android.graphics.Bitmap;

import org.galmerix.lib.async.filter.FilterResultListener;
import org.galmerix.lib.filter.gpu.GpuFilterHelper;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.filter.gpu.father.GPUImageFilter;

/**
 * Applies filters to bitmaps, now or on a worker thread. Every result is a new bitmap; the
 * source is never changed.
 */
public class FilterHelper {

    public static Bitmap applyFilter(Bitmap source, GPUImageFilter filter) {
        // Runs on the calling thread; GpuFilterHelper here is the library's class, not this
        // package's GPUFilterHelper.
        return GpuFilterHelper.applyFilter(source, filter);
    }

    /** The same as applyFilter. */
    public static Bitmap filterBitmap(Bitmap source, GPUImageFilter filter) {
        return applyFilter(source, filter);
    }

    /** The named look applied to the source; NOFILTER gives an unchanged copy. */
    public static Bitmap applyFilterByType(Context context, Bitmap source, GPUFilterType type) {
        // The filter for the type comes from this package's GPUFilterHelper, then runs on the
        // calling thread.
        return applyFilter(source, GPUFilterHelper.createFilter(context, type));
    }

    /** The same as applyFilterByType. */
    public static Bitmap applyFilterType(Context context, Bitmap source, GPUFilterType type) {
        return applyFilterByType(context, source, type);
    }

    /** Filters on a worker thread; the listener gets the result on the main thread. */
    public static void asyncFilterBitmap(Bitmap source, GPUImageFilter filter, FilterResultListener listener) {
        // Starts a new thread per call; jobs on the same source bitmap wait for each other through
        // FilterJob's lock.
        new AsyncResult(source, filter, listener).start();
    }

    static class AsyncResult extends FilterJob {
        final FilterResultListener listener;

        AsyncResult(Bitmap source, GPUImageFilter filter, FilterResultListener listener) {
            super(source, filter);
            this.listener = listener;
        }

        @Override
        void deliver(Bitmap result) {
            // Without a listener the result is still computed, then dropped.
            if (this.listener != null) {
                this.listener.onFiltered(result);
            }
        }
    }
}
