/*
 * Forwards a click to the owning bar's listener as a flip request, and does nothing while that
 * listener is null.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.view.View;

class BarSecondClickListener implements View.OnClickListener {
    final ViewTemplatePhotoEditorBar bar;

    BarSecondClickListener(ViewTemplatePhotoEditorBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onFlip();
        }
    }
}
