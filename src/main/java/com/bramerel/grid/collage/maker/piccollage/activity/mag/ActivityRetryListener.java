/*
 * Passes a click on the download-complete thumbnail to the owning DownloadActivity's
 * finishWithResult.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class ActivityRetryListener implements View.OnClickListener {
    final DownloadActivityCallback parent;

    ActivityRetryListener(DownloadActivityCallback activityCallback) {
        parent = activityCallback;
    }

    @Override
    public void onClick(View v) {
        parent.activity.finishWithResult();
    }
}
