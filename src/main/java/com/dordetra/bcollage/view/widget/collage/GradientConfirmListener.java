/*
 * Dialog click listener that passes the drawable currently built by the background's gradientView
 * to bgSelectorListener. If no listener is registered, the click has no effect.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.content.DialogInterface;

class GradientConfirmListener implements DialogInterface.OnClickListener {
    final ViewTemplateBg bg;

    GradientConfirmListener(ViewTemplateBg bg) {
        this.bg = bg;
    }

    public void onClick(DialogInterface dialog, int which) {
        if(this.bg.bgSelectorListener != null) {
            this.bg.bgSelectorListener.onDrawableBgSelected(this.bg.gradientView.getGradientDrawable());
        }

    }
}
