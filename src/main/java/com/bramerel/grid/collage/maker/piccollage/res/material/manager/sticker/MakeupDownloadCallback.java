package com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker;

import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;
import com.bramerel.grid.collage.maker.piccollage.res.material.loader.ImageLoader;

/**
 * Forwards download progress to the listener; on completion it hands unzipping to the background
 * executor, after which MakeupFinishTask marks the zip ready.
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
        ThreadPoolProvider.getExecutor().execute(new MakeupDownloadTask(this));
    }
}
