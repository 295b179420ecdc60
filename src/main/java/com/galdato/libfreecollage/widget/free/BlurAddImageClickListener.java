/*
 * Forwards a tap to the blur panel's listener as an add-image request; the listener is called
 * without a null check, so it must be set first.
 */
package com.galdato.libfreecollage.widget.free;

import android.view.View;

class BlurAddImageClickListener implements View.OnClickListener {
    final ViewBgImageBlur blur;

    BlurAddImageClickListener(ViewBgImageBlur blur) {
        this.blur = blur;
    }

    @Override
    public void onClick(View v) {
        this.blur.styleListener.onAddImage();
    }
}
