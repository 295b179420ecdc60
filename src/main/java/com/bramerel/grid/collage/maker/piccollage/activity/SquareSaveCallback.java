/*
 * Listener for the square editor's action dialog. Cancel sets saving, renders the result, then
 * saves it to the gallery, in that order. Confirm prepares the dialog helper, releases the media
 * helper and finishes the activity.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;
import com.bramerel.grid.collage.maker.piccollage.dialog.ActionDialog;

class SquareSaveCallback implements ActionDialog.ActionListener {
    final SquareActivity host;

    SquareSaveCallback(SquareActivity SquareActivity) {
        this.host = SquareActivity;
    }

    @Override
    public void onCancel() {
        // The flag is set before rendering, so renderResult and saveToGallery run with saving
        // already true.
        this.host.saving = true;
        this.host.renderResult();
        this.host.saveToGallery(true);
    }

    @Override
    public void onConfirm() {
        DialogHelper.prepareContext(PhotoCollageApplication.getAppContext());
        this.host.mediaHelper.release();
        boolean imageReady = this.host.imageReady;
        this.host.finish();
    }
}
