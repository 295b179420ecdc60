/*
 * Dialog click listener that keeps a reference to a ViewTemplateBg and takes no action when its
 * button is clicked.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.content.DialogInterface;

class BackgroundDialogCancelListener implements DialogInterface.OnClickListener {
    final ViewTemplateBg bg;

    BackgroundDialogCancelListener(ViewTemplateBg bg) {
        this.bg = bg;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
