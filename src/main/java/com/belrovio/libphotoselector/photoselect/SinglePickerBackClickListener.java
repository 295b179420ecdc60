package com.belrovio.libphotoselector.photoselect;

import android.view.View;

/**
 * The single picker's back button: closes an open album list, otherwise the screen.
 */
class SinglePickerBackClickListener implements View.OnClickListener {
    final BaseSinglePhotoActivity activity;

    SinglePickerBackClickListener(BaseSinglePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.listShown) {
            activity.animateListOut();
            // Cleared after the slide-out starts, so that the next press finishes the screen.
            activity.listShown = false;
        } else {
            activity.finish();
        }
    }
}
