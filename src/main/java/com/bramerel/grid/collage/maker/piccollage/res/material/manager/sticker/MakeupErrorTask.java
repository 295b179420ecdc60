/*
 * Posted to the main thread when starting the zip download throws. It calls error() on the
 * listener, if one was given.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker;

class MakeupErrorTask implements Runnable {
    final MakeupStartTask task;

    MakeupErrorTask(MakeupStartTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        MakeupManager.MakeupListener listener = this.task.listener;
        if (listener != null) {
            listener.error();
        }
    }
}
