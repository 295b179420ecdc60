/*
 * Receives zip download events. Progress is forwarded to the group listener when one is set.
 * Completion marks the presenter loaded and hands unzipping to the background pool, keeping that
 * work off the thread that delivers callbacks.
 */
package com.peltator.peltator.stickervertical.sticker;

import com.peltator.peltator.stickervertical.download.callbacks.AsyncImageLoader;

/**
 * 回调：下载贴纸压缩包
 */
class ZipDownloadCallback extends AsyncImageLoader.DownloadCallback {
    final GroupDownloadTask owner;
    final String zipPath;
    final String materialDir;

    ZipDownloadCallback(GroupDownloadTask task, String zipPath, String materialDir) {
        this.owner = task;
        this.zipPath = zipPath;
        this.materialDir = materialDir;
    }

    @Override
    public void onProgress(int count, int totalSize) {
        StickerStore.DownloadListener listener = owner.listener;
        if (listener != null) {
            listener.onProgress(count, totalSize);
        }
    }

    @Override
    public void onComplete() {
        // Set before unzipping starts, so an icon completion that runs next already sees the zip
        // as finished.
        owner.presenter.loaded = true;
        TaskExecutors.getExecutor().execute(new UnzipTask(this));
    }

}
