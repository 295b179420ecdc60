/*
 * Turns the back key into the same close sequence the tag bar's Done uses: dismiss the tag bar,
 * then commit or hide the text input, then clear the overlays. Other keys go unhandled.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final TemplateCollageNewActivity activity;

    BackKeyListener(TemplateCollageNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.tagBarView.dismiss();
            activity.showStickerPanel();
            activity.clearOverlays();
            // Returning true consumes the back key, so the activity's own back handling does not
            // also run for it.
            return true;
        }
        return false;
    }
}
