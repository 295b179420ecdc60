package com.bramerel.grid.collage.maker.piccollage.collage.view;

import android.content.DialogInterface;

/**
 * Dialog button handler whose click only dismisses the dialog that received it; the constructor
 * keeps the DragSnapView in a final field.
 */
class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    final DragSnapView view;

    DismissClickListener(DragSnapView snapView) {
        view = snapView;
    }

    @Override
    public void onClick(DialogInterface dialog, int setting) {
        dialog.dismiss();
    }
}
