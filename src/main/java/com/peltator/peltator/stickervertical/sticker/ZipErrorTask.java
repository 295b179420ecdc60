/*
 * Posted to the main thread when the zip download or its path check fails; calls the listener's
 * error if a listener was given.
 */
package com.peltator.peltator.stickervertical.sticker;

/**
 * 压缩包下载失败
 */
class ZipErrorTask implements Runnable {
    final GroupDownloadTask owner;

    ZipErrorTask(GroupDownloadTask t) {
        this.owner = t;
    }

    @Override
    public void run() {
        StickerStore.DownloadListener listener = owner.listener;
        if (listener != null) {
            listener.error();
        }
    }
}
