/*
 * A MagListener that reflects download progress and completion in a DownloadActivity.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;
import android.widget.Toast;

class DownloadActivityCallback implements MagResManager.MagListener {
    final DownloadActivity activity;

    DownloadActivityCallback(DownloadActivity downloadActivity) {
        activity = downloadActivity;
    }

    @Override
    public void onProgress(int count, int completed) {
        // Gives the percentage of count over completed. For example, count 35 and completed 70
        // give 50.
        this.activity.progressView.setProgress((int) ((((float) count) / ((float) completed)) * 100.0f));
    }

    @Override
    public void error() {
        Toast.makeText(this.activity, "download error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        // When the download completes, the activity is marked as downloading. The progress bar is
        // swapped for the thumbnail, which finishes the activity when tapped.
        this.activity.downloading = true;
        this.activity.thumbnailView.setVisibility(View.VISIBLE);
        this.activity.thumbnailView.setOnClickListener(new ActivityRetryListener(this));
        this.activity.progressView.setVisibility(View.GONE);
    }
}
