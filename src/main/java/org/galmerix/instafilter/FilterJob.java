package org.galmerix.instafilter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import org.galmerix.lib.filter.gpu.GpuFilterHelper;
import org.galmerix.lib.filter.gpu.father.GPUImageFilter;

/**
 * Filters a bitmap on its own thread and hands the result to a receiver on the main thread. A
 * failed filter hands over the source unchanged.
 */
abstract class FilterJob implements Runnable {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final Bitmap source;
    final GPUImageFilter filter;

    FilterJob(Bitmap source, GPUImageFilter filter) {
        this.source = source;
        this.filter = filter;
    }

    void start() {
        new Thread(this, "filter").start();
    }

    @Override
    public void run() {
        Bitmap result;
        try {
            // Locks the source so two jobs on one bitmap never filter it at the same time.
            synchronized (this.source) {
                result = GpuFilterHelper.applyFilter(this.source, this.filter);
            }
        } catch (RuntimeException e) {
            // A RuntimeException hands back the source itself, so the receiver may get the very
            // bitmap it passed in.
            result = this.source;
        }
        // Posting to the main looper is why every deliver override runs on the main thread,
        // whatever thread started the job.
        MAIN.post(new Delivery(this, result));
    }

    /** Receives the result on the main thread. */
    abstract void deliver(Bitmap result);

    static class Delivery implements Runnable {
        final FilterJob job;
        final Bitmap result;

        Delivery(FilterJob job, Bitmap result) {
            this.job = job;
            this.result = result;
        }

        @Override
        public void run() {
            this.job.deliver(this.result);
        }
    }
}
