/*
 * Dialog click listener that, when its button is pressed, tells the color picker held by the given
 * ViewTemplateBg to confirm its current choice.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.content.DialogInterface;

class BackgroundDialogConfirmListener implements DialogInterface.OnClickListener {
    final ViewTemplateBg bg;

    BackgroundDialogConfirmListener(ViewTemplateBg bg) {
        this.bg = bg;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.bg.colorPicker.confirm();
    }
}
