/*
 * Back-button handler for the label list: hides the list, shows the sticker surface again and lets
 * the text tool restore its add-text button.
 */
package org.galmerix.instatextview.labelview;

import android.view.View;

/**
 * Closes the label list and shows the sticker layer again.
 */
class BackButtonClickListener implements View.OnClickListener {
    final BMListLabelView view;

    BackButtonClickListener(BMListLabelView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.setVisibility(View.INVISIBLE);
        // Each link is skipped while it is unset.
        if (view.showTextStickerView != null) {
            view.showTextStickerView.setSurfaceVisibility(View.VISIBLE);
        }
        if (view.instaTextView != null) {
            view.instaTextView.onLabelListHidden();
        }
    }
}
