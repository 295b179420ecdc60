/*
 * Carries one progress snapshot posted by AsyncImageLoader.download and passes it to onProgress
 * when run, skipping a null callback.
 */
package com.peltator.peltator.stickervertical.download.callbacks;

/**
 * 回调：下载进度
 */
class ProgressNotifier implements Runnable {
    final AsyncImageLoader.DownloadCallback callback;
    /**
     * The cumulative count of bytes written so far, not a start position. totalLength is the
     * Content-Length, or -1 when it is unknown.
     */
    final int startOffset;
    final int totalLength;
    final AsyncImageLoader loader;

    ProgressNotifier(AsyncImageLoader asyncImageLoader, AsyncImageLoader.DownloadCallback downloadCallback, int startOffset, int totalLength) {
        this.loader = asyncImageLoader;
        this.callback = downloadCallback;
        this.startOffset = startOffset;
        this.totalLength = totalLength;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onProgress(startOffset, totalLength);
        }
    }
}
