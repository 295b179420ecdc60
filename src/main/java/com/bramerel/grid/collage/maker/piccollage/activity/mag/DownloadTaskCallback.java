/*
 * Listens to an ImageLoader download for a DownloadTask. It forwards progress to the task's
 * listener when one is set. On completion it queues a ConfigureDownloadTask on the pool.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;
import com.bramerel.grid.collage.maker.piccollage.res.material.loader.ImageLoader;

class DownloadTaskCallback extends ImageLoader.SimpleLoadListener {
    final DownloadTask owner;
    /**
     * ConfigureDownloadTask uses this as the path of the zip to extract.
     */
    final String url;

    DownloadTaskCallback(DownloadTask downloadTask, String str) {
        this.owner = downloadTask;
        this.url = str;
    }

    @Override
    public void onProgress(int count, int completed) {
        if (this.owner.listener != null) {
            this.owner.listener.onProgress(count, completed);
        }
    }

    @Override
    public void onComplete() {
        ThreadPoolProvider.getExecutor().execute(new ConfigureDownloadTask(this));
    }
}
