/*
 * Marks the icon downloaded. If the zip is already ready, it resets both flags for the next
 * download, saves the group to the config and tells the listener. This matches MakeupFinishTask,
 * so whichever download finishes second completes the job.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker;

import com.bramerel.grid.collage.maker.piccollage.res.material.loader.ImageLoader;

class MakeupIconCallback extends ImageLoader.SimpleLoadListener {
    final MakeupStartTask task;

    MakeupIconCallback(MakeupStartTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        this.task.manager.iconReady = true;
        if (this.task.manager.zipReady) {
            this.task.manager.zipReady = false;
            this.task.manager.iconReady = false;
            this.task.manager.saveConfig();
            MakeupManager.MakeupListener listener = this.task.listener;
            if (listener != null) {
                listener.onComplete();
            }
        }
    }
}
