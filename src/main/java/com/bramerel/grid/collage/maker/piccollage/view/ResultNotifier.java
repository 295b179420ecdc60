/*
 * Runs on the job's handler thread and hands the job's final result, possibly null, to its
 * callback if one is set.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

final class ResultNotifier implements Runnable {
    final FilterTask task;

    ResultNotifier(final FilterTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.job.callback != null) {
            task.job.callback.onBitmapReady(task.job.result);
        }
    }
}
