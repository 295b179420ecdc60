/*
 * Dialog button handler whose whole action is to close the dialog that was clicked, whichever
 * button index arrives.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final StickerMaterialDetail detail;

    DismissDialogListener(StickerMaterialDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
