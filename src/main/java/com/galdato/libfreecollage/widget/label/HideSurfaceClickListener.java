/*
 * Closes the label list: hides the owner view, shows the sticker surface again, then tells the
 * text view the list is hidden and ends its editing.
 */
package com.galdato.libfreecollage.widget.label;

import android.view.View;

import java.util.HashMap;

class HideSurfaceClickListener implements View.OnClickListener {
    final ISListLabelView owner;

    HideSurfaceClickListener(ISListLabelView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            owner.setVisibility(View.INVISIBLE);
        } catch (Exception e) {

        }
        // Kept in its own try so that an exception here still lets the text view be notified
        // below.
        try {
            (owner.showTextStickerView).setSurfaceVisibility(View.VISIBLE);
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("showTextStickerSurfaceView", "showTextStickerSurfaceView");

        }
        if(owner.instaTextView != null) {
            owner.instaTextView.onLabelListHidden();
            owner.instaTextView.finishEditing();
        }
    }
}
