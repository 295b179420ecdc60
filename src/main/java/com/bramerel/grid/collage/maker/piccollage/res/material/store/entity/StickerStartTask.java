/*
 * Runs on the background executor after the zip download. It unzips the archive into the group's
 * material directory, calls clearSubdirectoriesOf on that directory, then posts StickerFinishTask
 * to the main thread, where completion is decided.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;

import org.galmerix.lib.zip.ZipUtils;

/**
 * Sticker Start Task
 */

class StickerStartTask implements Runnable {

    final ZipDownloadListener listener;

    StickerStartTask(ZipDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ZipUtils.unzip(listener.zipPath, listener.materialDir);
        listener.downloadTask.manager.clearSubdirectoriesOf(listener.materialDir);
        ThreadPoolProvider.MainThreadExecutor.getInstance().execute(new StickerFinishTask(this));
    }
}
