/*
 * Runs on the main thread after extraction. It reaches the DownloadTask through the callback
 * chain, releases its manager, and then reports completion to its listener if one is set.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

class ReloadTask implements Runnable {
    final ConfigureDownloadTask owner;

    ReloadTask(ConfigureDownloadTask configureDownloadTask) {
        this.owner = configureDownloadTask;
    }

    @Override
    public void run() {
        this.owner.owner.owner.manager.release();
        if (this.owner.owner.owner.listener != null) {
            this.owner.owner.owner.listener.onComplete();
        }
    }
}
