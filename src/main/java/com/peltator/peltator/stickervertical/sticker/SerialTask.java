/*
 * Runs a queued task and then, in a finally block, has its serial executor start the next one,
 * even when the task throws.
 */
package com.peltator.peltator.stickervertical.sticker;

class SerialTask implements Runnable {

    final FileBackedCache.SerialExecutor executor;
    final Runnable task;

    SerialTask(FileBackedCache.SerialExecutor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
