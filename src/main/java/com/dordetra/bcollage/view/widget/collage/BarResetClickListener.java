/*
 * Handles a click by calling initFilter on the owning bar directly, with no listener involved.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.view.View;

class BarResetClickListener implements View.OnClickListener {
    final ViewTemplatePhotoEditorBar bar;

    BarResetClickListener(ViewTemplatePhotoEditorBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        bar.initFilter();
    }
}
