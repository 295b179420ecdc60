/*
 * Dialog click listener that keeps a reference to a ViewTemplateBg and does nothing when its
 * button is clicked.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.content.DialogInterface;

class BackgroundDialogNoopListener implements DialogInterface.OnClickListener {
    final ViewTemplateBg bg;

    BackgroundDialogNoopListener(ViewTemplateBg bg) {
        this.bg = bg;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
