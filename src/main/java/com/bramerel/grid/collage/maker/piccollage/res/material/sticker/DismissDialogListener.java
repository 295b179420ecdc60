/*
 * Closes the delete confirmation dialog without removing anything; it backs the cancel button that
 * DeleteConfirmListener sets up next to the delete button.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.app.AlertDialog;
import android.view.View;

/**
 * When clicked, close this dialog.
 */
class DismissDialogListener implements View.OnClickListener {
    final AlertDialog dialog;
    /**
     * listener that opened {@link #dialog}
     */
    final DeleteConfirmListener owner;

    DismissDialogListener(DeleteConfirmListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
