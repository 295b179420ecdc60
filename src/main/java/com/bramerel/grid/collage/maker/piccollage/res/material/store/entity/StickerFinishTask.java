/*
 * Runs on the main thread after the zip has been unzipped. If the icon download has already
 * finished, it resets both flags, records the group through saveCurrentGroup and tells the
 * callback that the download finished.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

/**
 * Sticker Finish Task
 */

class StickerFinishTask implements Runnable {

    final StickerStartTask startTask;

    StickerFinishTask(StickerStartTask startTask) {
        this.startTask = startTask;
    }

    @Override
    public void run() {
        // If the icon is still downloading, this task does nothing; IconDownloadListener completes
        // the group instead, since downloading is already true.
        if (startTask.listener.downloadTask.manager.downloadFinished) {
            startTask.listener.downloadTask.manager.downloading = false;
            startTask.listener.downloadTask.manager.downloadFinished = false;
            startTask.listener.downloadTask.manager.saveCurrentGroup();
            StickerManager2.DownloadCallback callback = startTask.listener.downloadTask.callback;
            if (callback != null) {
                callback.onFinished();
            }
        }
    }
}
