/*
 * Runs on a pool thread after a download finishes. It unzips the file at the callback's url into
 * the manager's materialDir and calls prepareDir on that directory. It then posts a ReloadTask to
 * the main thread.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;

import org.galmerix.lib.zip.ZipUtils;

class ConfigureDownloadTask implements Runnable {
    final DownloadTaskCallback owner;

    ConfigureDownloadTask(DownloadTaskCallback downloadTaskCallback) {
        this.owner = downloadTaskCallback;
    }

    @Override
    public void run() {
        ZipUtils.unzip(this.owner.url, this.owner.owner.manager.materialDir);
        this.owner.owner.manager.prepareDir(this.owner.owner.manager.materialDir);
        ThreadPoolProvider.MainThreadExecutor.getInstance().execute(new ReloadTask(this));
    }
}
