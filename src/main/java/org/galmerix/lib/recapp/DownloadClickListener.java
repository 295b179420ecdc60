/*
 * A click listener that forwards each click on its view to onDownloadClick of the
 * BMRecommendAppActivity_Dynamic2 given to the constructor.
 */
package org.galmerix.lib.recapp;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final BMRecommendAppActivity_Dynamic2 activity;

    DownloadClickListener(BMRecommendAppActivity_Dynamic2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDownloadClick();
    }
}
