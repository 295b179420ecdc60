/*
 * Turns a tap on the blur panel's return area into onPanelDismiss, and does nothing while the
 * panel has no listener.
 */
package com.galdato.libfreecollage.widget.free;

import android.view.View;

class BlurBackClickListener implements View.OnClickListener {
    final ViewBgImageBlur blur;

    BlurBackClickListener(ViewBgImageBlur blur) {
        this.blur = blur;
    }

    @Override
    public void onClick(View v) {
        if (this.blur.styleListener != null) {
            this.blur.styleListener.onPanelDismiss();
        }
    }
}
