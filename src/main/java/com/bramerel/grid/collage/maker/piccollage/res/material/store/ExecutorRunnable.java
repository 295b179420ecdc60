/*
 * Wraps a task for FileCache's serial executor so that the next queued task is scheduled when this
 * one ends.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store;

class ExecutorRunnable implements Runnable {
    final FileCache.SerialExecutor executor;
    final Runnable task;

    ExecutorRunnable(FileCache.SerialExecutor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            // Runs in finally, so a task that throws still lets the queue move on.
            executor.scheduleNext();
        }
    }
}
