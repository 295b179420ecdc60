package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.widget.Toast;

class DownloadActivityCallback implements MagResManager.MagListener {
    final DownloadActivity activity;

    DownloadActivityCallback(DownloadActivity downloadActivity) {
        activity = downloadActivity;
    }

    @Override
    public void onProgress(int count, int completed) {
        this.activity.progressView.setProgress((int) ((((float) count) / ((float) completed)) * 100.0f));
    }

    @Override
    public void error() {
        Toast.makeText(this.activity, "download error", 0).show();
    }

    @Override
    public void onComplete() {
        this.activity.downloading = true;
        this.activity.thumbnailView.setVisibility(0);
        this.activity.thumbnailView.setOnClickListener(new ActivityRetryListener(this));
        this.activity.progressView.setVisibility(8);
    }
}
