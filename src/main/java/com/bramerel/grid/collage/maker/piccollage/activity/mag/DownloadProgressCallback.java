/*
 * A MagListener for the real download started by DownloadProgressHandler. It updates the same
 * progress bar and thumbnail on DownloadActivity.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;
import android.widget.Toast;

class DownloadProgressCallback implements MagResManager.MagListener {
    final DownloadProgressHandler parent;

    DownloadProgressCallback(DownloadProgressHandler downloadProgressHandler) {
        parent = downloadProgressHandler;
    }

    @Override
    public void onProgress(int count, int completed) {
        int progress = (int) ((((float) count) / ((float) completed)) * 100.0f);
        // Only a computed value of exactly 70 is shown, for example 7 of 10. Every other value is
        // ignored, so the bar keeps the value the timer left until 70 arrives.
        if (progress == 70) {
            this.parent.activity.progressView.setProgress(progress);
        }
    }

    @Override
    public void error() {
        Toast.makeText(this.parent.activity, "download error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        // Unlike DownloadActivityCallback, this does not set the activity's downloading flag.
        this.parent.activity.thumbnailView.setVisibility(View.VISIBLE);
        this.parent.activity.thumbnailView.setOnClickListener(new DownloadRetryListener(this));
        this.parent.activity.progressView.setVisibility(View.GONE);
    }
}
