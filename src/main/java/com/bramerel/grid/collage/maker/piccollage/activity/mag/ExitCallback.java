/*
 * Finishes the ThemeActivity once the user confirms exit, first pointing DialogHelper at the
 * application context, which outlives the activity; cancel does nothing.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import com.bramerel.grid.collage.maker.piccollage.activity.DialogHelper;
import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;

class ExitCallback implements DialogHelper.ConfirmCallback {
    final ThemeActivity activity;

    ExitCallback(ThemeActivity mag) {
        this.activity = mag;
    }

    @Override
    public void onConfirm() {
        DialogHelper.prepareContext(PhotoCollageApplication.getAppContext());
        boolean loaded = activity.hasLoaded;
        this.activity.finish();
    }

    @Override
    public void cancel() {
    }
}
