/*
 * Delivers a filtered bitmap to the listener stored on the worker's CPUFilter. It is posted to
 * that filter's handler and does nothing when no listener was set.
 */
package org.galmerix.lib.filter.cpu;

import android.graphics.Bitmap;

class CallbackRunnable implements Runnable {
    final FilterWorker task;
    final Bitmap bitmap;

    CallbackRunnable(FilterWorker task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;

    }

    public void run() {
        if (task.task.callback != null) {
            task.task.callback.onBitmapFiltered(bitmap);
        }
    }

}
