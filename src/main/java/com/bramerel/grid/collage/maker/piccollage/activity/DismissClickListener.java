/*
 * Dialog button handler that only dismisses the dialog it belongs to, with no callback or other
 * action.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.DialogInterface;

class DismissClickListener
                implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    DismissClickListener(HomeActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
