/*
 * Posted by AsyncImageLoader.download once the body is written. When run it calls the callback's
 * onComplete and does nothing if the callback is null.
 */
package com.peltator.peltator.stickervertical.download.callbacks;

/**
 * 回调：下载完成
 */
class CompleteNotifier implements Runnable {
    final AsyncImageLoader.DownloadCallback callback;
    final AsyncImageLoader loader;

    CompleteNotifier(AsyncImageLoader loader, AsyncImageLoader.DownloadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
