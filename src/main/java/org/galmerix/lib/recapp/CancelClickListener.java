/*
 * A click listener that forwards each click on its view to onCancelClick of the
 * BMRecommendAppActivity_Dynamic2 given to the constructor.
 */
package org.galmerix.lib.recapp;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final BMRecommendAppActivity_Dynamic2 activity;

    CancelClickListener(BMRecommendAppActivity_Dynamic2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCancelClick();
    }
}
