package com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker;

/**
 * Runs on the main thread after unzipping, marks the zip ready and completes only if the icon has
 * also finished; otherwise MakeupIconCallback completes later.
 */
class MakeupFinishTask implements Runnable {
    final MakeupDownloadTask downloadTask;

    MakeupFinishTask(MakeupDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void run() {
        downloadTask.callback.task.manager.zipReady = true;
        if (downloadTask.callback.task.manager.iconReady) {
            downloadTask.callback.task.manager.zipReady = false;
            downloadTask.callback.task.manager.iconReady = false;
            downloadTask.callback.task.manager.saveConfig();
            MakeupManager.MakeupListener listener = downloadTask.callback.task.listener;
            if (listener != null) {
                listener.onComplete();
            }
        }
    }
}
