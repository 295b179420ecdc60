package com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker;

import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;
import com.bramerel.grid.collage.maker.piccollage.res.material.loader.ImageLoader;

/**
 * Forwards download progress to the listener; on completion it marks the zip ready and hands
 * unzipping to the background executor.
 */
class MakeupDownloadCallback extends ImageLoader.SimpleLoadListener {
    final String sourcePath;
    final String targetPath;
    final MakeupStartTask task;

    MakeupDownloadCallback(MakeupStartTask task, String sourcePath, String targetPath) {
        this.task = task;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public void onProgress(int currentSize, int totalSize) {
        MakeupManager.MakeupListener listener = this.task.listener;
        if (listener != null) {
            listener.onProgress(currentSize, totalSize);
        }
    }

    @Override
    public void onComplete() {
        // zipReady is set before the unzip finishes, so the icon callback can complete while
        // extraction is still running.
        this.task.manager.zipReady = true;
        ThreadPoolProvider.getExecutor().execute(new MakeupDownloadTask(this));
    }
}
