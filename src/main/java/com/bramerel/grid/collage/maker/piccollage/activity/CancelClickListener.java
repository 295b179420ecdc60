/*
 * Dialog button handler for the negative choice: it dismisses the dialog, then calls the
 * callback's cancel method only when a callback was supplied.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final DialogHelper.ConfirmCallback callback;

    CancelClickListener(DialogHelper.ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.cancel();
        }
    }
}
