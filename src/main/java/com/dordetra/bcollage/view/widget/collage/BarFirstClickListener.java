/*
 * Forwards a click to the owning bar's listener as a close request, and drops clicks while that
 * listener is null.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.view.View;

class BarFirstClickListener implements View.OnClickListener {
    final ViewTemplatePhotoEditorBar bar;

    BarFirstClickListener(ViewTemplatePhotoEditorBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onClose();
        }
    }
}
