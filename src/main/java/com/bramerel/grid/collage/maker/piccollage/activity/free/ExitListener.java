/*
 * Callback for the exit confirmation dialog. On confirm, it prepares DialogHelper with the
 * application context and finishes the activity; cancelling leaves the activity open.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import com.bramerel.grid.collage.maker.piccollage.activity.DialogHelper;
import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;

/**
 * Finishes the activity once leaving is confirmed.
 */
class ExitListener implements DialogHelper.ConfirmCallback {

    final FreeCollageActivity activity;

    ExitListener(FreeCollageActivity host) {
        activity = host;
    }

    @Override
    public void onConfirm() {
        DialogHelper.prepareContext(PhotoCollageApplication.getAppContext());
        if (activity.hasChanges) {
        }

        // Finishing happens whether or not hasChanges is set.
        activity.finish();
    }

    @Override
    public void cancel() {
        // dummy
    }


}
