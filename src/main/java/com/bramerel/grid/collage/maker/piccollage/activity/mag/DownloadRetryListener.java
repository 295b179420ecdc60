/*
 * Finishes the DownloadActivity with its result when the thumbnail is tapped after a download.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class DownloadRetryListener implements View.OnClickListener {
    final DownloadProgressCallback parent;

    DownloadRetryListener(DownloadProgressCallback downloadProgressCallback) {
        parent = downloadProgressCallback;
    }

    @Override
    public void onClick(View v) {
        this.parent.parent.activity.finishWithResult();
    }
}
