/*
 * Confirmation callback for leaving the square editor. Cancel does nothing; confirm prepares the
 * dialog helper with the application context, then finishes the activity.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;

class SquareExitCallback implements DialogHelper.ConfirmCallback {
    final SquareActivity host;

    SquareExitCallback(SquareActivity SquareActivity) {
        this.host = SquareActivity;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onConfirm() {
        DialogHelper.prepareContext(PhotoCollageApplication.getAppContext());
        boolean imageReady = this.host.imageReady;
        this.host.finish();
    }
}
