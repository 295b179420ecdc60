/*
 * Runs on the background pool. It unzips the downloaded archive into the material folder, has the
 * presenter load it, then posts MaterialReadyTask to the main thread. Loading therefore follows
 * extraction, and readiness follows loading.
 */
package com.peltator.peltator.stickervertical.sticker;

import org.galmerix.lib.zip.ZipUtil;

/**
 * 解压数据
 */
class UnzipTask implements Runnable {
    final ZipDownloadCallback zipCallback;

    UnzipTask(ZipDownloadCallback callback) {
        this.zipCallback = callback;
    }

    @Override
    public void run() {
        ZipUtil.unzip(zipCallback.zipPath, zipCallback.materialDir);
        zipCallback.owner.presenter.loadMaterials(zipCallback.materialDir);
        TaskExecutors.MainThreadExecutor.getInstance().execute(new MaterialReadyTask(this));
    }
}
