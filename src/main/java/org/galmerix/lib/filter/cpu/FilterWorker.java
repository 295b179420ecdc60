/*
 * Filters on the background thread, then posts the result to the CPUFilter's handler so the
 * listener runs on that handler's thread.
 */
package org.galmerix.lib.filter.cpu;

import android.graphics.Bitmap;

class FilterWorker implements Runnable {
    final CPUFilter task;

    FilterWorker(CPUFilter task) {
        this.task = task;
    }

    public void run() {
          Bitmap bitmap5 = CPUFilterProcessor.applyFilter(task.context, task.bitmap, task.type);
             this.task.handler.post(new CallbackRunnable(this, bitmap5));
    }

}
