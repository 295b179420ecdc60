/*
 * On the keyboard's Done action, while a tag bar exists, this runs the same close sequence as the
 * back key: dismiss the tag bar, commit or hide the text, then clear the overlays.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorDoneListener implements TextView.OnEditorActionListener {
    final TemplateCollageNewActivity activity;

    EditorDoneListener(TemplateCollageNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && activity.tagBarView != null) {
            activity.tagBarView.dismiss();
            activity.showStickerPanel();
            activity.clearOverlays();
        }
        // True is returned for every action, including Done with no tag bar, so the field never
        // applies its default editor-action handling.
        return true;
    }
}
