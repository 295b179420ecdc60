package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

/**
 * Despite its name, this listener starts a save.
 */
class FilterClickListener implements View.OnClickListener {
    final ThemeActivity activity;

    FilterClickListener(ThemeActivity mag) {
        this.activity = mag;
    }

    @Override
    public void onClick(View v) {
        this.activity.onSaveClick();
    }
}
