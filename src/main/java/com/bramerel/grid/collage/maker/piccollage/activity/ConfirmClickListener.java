/*
 * Dialog button handler for the positive choice: it dismisses the dialog first, then calls
 * onConfirm on the callback, skipping the call when the callback is null.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final DialogHelper.ConfirmCallback callback;

    ConfirmClickListener(DialogHelper.ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
