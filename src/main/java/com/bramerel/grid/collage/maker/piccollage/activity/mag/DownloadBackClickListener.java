/*
 * Makes the download screen's back button act like the system back key, by calling onBackPressed
 * on the activity.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class DownloadBackClickListener implements View.OnClickListener {
    final DownloadActivity activity;

    DownloadBackClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
