/*
 * Reports a failed sticker-pack download by calling the task's DownloadCallback.error() on the
 * main thread, and skips the call when no callback was given.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

class ErrorNotifyTask implements Runnable {

    final StickerDownloadTask downloadTask;

    ErrorNotifyTask(StickerDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void run() {
        StickerManager2.DownloadCallback callback = downloadTask.callback;
        if (callback != null) {
            callback.error();
        }
    }
}
