/*
 * Closes the label list: the two visibility changes sit in separate try blocks, so an exception
 * from the first does not stop the second, and the text view is notified afterwards.
 */
package com.dordetra.bcollage.view.widget.label;

import android.view.View;

import java.util.HashMap;

import org.galmerix.instatextview.textview.BMInstaTextView;

/**
 * Hides the label view and shows the text sticker surface again.
 */
class LabelHideClickListener implements View.OnClickListener {

    final ISListLabelView labelView;

    LabelHideClickListener(ISListLabelView labelView) {

        this.labelView = labelView;
    }

    @Override
    public void onClick(View v) {

        try {
            labelView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            HashMap<String, String> map = new HashMap<>();
            map.put("Text_SetVisible", "Text_SetVisible");
        }
        try {
            labelView.showTextStickerView.setSurfaceVisibility(View.VISIBLE);
        } catch (Exception e) {
            HashMap<String, String> map = new HashMap<>();
            map.put("showTextStickerSurfaceView", "showTextStickerSurfaceView");
        }
        // onLabelListHidden runs last, after both visibility changes, and only when a text view is
        // attached.
        final BMInstaTextView instaTextView = labelView.instaTextView;
        if (instaTextView != null) {
            instaTextView.onLabelListHidden();
        }
    }
}
