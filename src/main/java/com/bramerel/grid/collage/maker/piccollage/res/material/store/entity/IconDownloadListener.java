/*
 * Handles the end of a sticker group's icon download, one of the two downloads StickerDownloadTask
 * starts. It shares the manager's downloading and downloadFinished flags with StickerFinishTask,
 * and whichever of the two sees both downloads done saves the group and reports completion.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

import com.bramerel.grid.collage.maker.piccollage.res.material.loader.ImageLoader;

/**
 * Icon Image Download Listener
 */

class IconDownloadListener extends ImageLoader.SimpleLoadListener {

    final StickerDownloadTask downloadTask;

    IconDownloadListener(StickerDownloadTask task) {
        this.downloadTask = task;
    }

    @Override
    public void onComplete() {
        // Marks the icon as done, so a StickerFinishTask that runs later knows it may finish the
        // group.
        downloadTask.manager.downloadFinished = true;
        if (downloadTask.manager.downloading) {
            downloadTask.manager.downloading = false;
            // Both flags are reset so the StickerFinishTask that follows finds downloadFinished
            // false and does not report a second time.
            downloadTask.manager.downloadFinished = false;
            downloadTask.manager.saveCurrentGroup();
            StickerManager2.DownloadCallback callback = downloadTask.callback;
            if (callback != null) {
                callback.onFinished();
            }
        }
    }
}
