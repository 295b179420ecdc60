/*
 * Cancel button of the delete dialog: it only closes the dialog and leaves the list and the stored
 * stickers as they were.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final ShowDeleteDialogListener owner;
    final AlertDialog dialog;

    DismissDialogClickListener(ShowDeleteDialogListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
