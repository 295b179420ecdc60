/*
 * Listens to a sticker group's zip download, forwarding progress to the task's callback and, on
 * completion, starting the unzip on the background executor. It carries the local zip path and the
 * material directory that StickerStartTask needs.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;
import com.bramerel.grid.collage.maker.piccollage.res.material.loader.ImageLoader;

/**
 * Zip Download Listener
 */

class ZipDownloadListener extends ImageLoader.SimpleLoadListener {

    final StickerDownloadTask downloadTask;
    final String zipPath;
    final String materialDir;

    ZipDownloadListener(StickerDownloadTask task, String zipPath, String materialDir) {
        this.downloadTask = task;
        this.zipPath = zipPath;
        this.materialDir = materialDir;
    }

    @Override
    public void onProgress(int current, int total) {
        StickerManager2.DownloadCallback callback = downloadTask.callback;
        if (callback != null) {
            callback.onProgress(current, total);
        }
    }

    @Override
    public void onComplete() {
        // Set before the unzip is queued, so an icon download that finishes in the meantime
        // completes the group in IconDownloadListener.
        downloadTask.manager.downloading = true;
        ThreadPoolProvider.getExecutor().execute(new StickerStartTask(this));
    }
}
