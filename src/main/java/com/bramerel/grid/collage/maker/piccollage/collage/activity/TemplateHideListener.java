/*
 * Hides the hint text whenever the template view reports a hide; the view and tag are not used.
 * INVISIBLE keeps the hint's space in the layout.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.view.View;

import com.dordetra.bcollage.view.TemplateView;

class TemplateHideListener implements TemplateView.HideListener {
    final TemplateCollageNewActivity activity;

    TemplateHideListener(TemplateCollageNewActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onHide(View view, String tag) {
        activity.hintText.setVisibility(View.INVISIBLE);
    }
}
