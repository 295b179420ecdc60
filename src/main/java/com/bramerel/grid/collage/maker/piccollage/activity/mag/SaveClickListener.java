/*
 * Forwards the click to ThemeActivity.onSaveClick; the clicked view is ignored, so one instance
 * can serve any save button.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

/**
 * Starts a save of the magazine collage.
 */
class SaveClickListener implements View.OnClickListener {
    final ThemeActivity activity;

    SaveClickListener(ThemeActivity mag) {
        this.activity = mag;
    }

    @Override
    public void onClick(View v) {
        this.activity.onSaveClick();
    }
}
