/*
 * Advances a simulated progress bar on each tick from ProgressTimerTask, then starts the actual
 * magazine download.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.os.Handler;
import android.os.Message;

class DownloadProgressHandler extends Handler {
    final DownloadActivity activity;

    DownloadProgressHandler(DownloadActivity downloadActivity) {
        this.activity = downloadActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Each tick raises downloadStep. Steps 1 to 34 set progress to step times 2, that is 2 to
        // 68. Step 35 cancels the timer and calls downloadMag with a DownloadProgressCallback.
        if (msg.what == 1) {
            DownloadProgressHandler.this.activity.downloadStep++;
            if (DownloadProgressHandler.this.activity.downloadStep < 35) {
                DownloadProgressHandler.this.activity.progressView.setProgress(DownloadProgressHandler.this.activity.downloadStep * 2);
            } else {
                DownloadProgressHandler.this.activity.progressTimer.cancel();
                DownloadProgressHandler.this.activity.resDownloader.downloadMag(DownloadProgressHandler.this.activity, DownloadProgressHandler.this.activity.magRes, new DownloadProgressCallback(this));
            }
        }
        super.handleMessage(msg);
    }
}
