/*
 * Forwards a tap on the second button to the sticker view listener's onSecondButtonClicked when a
 * listener is set.
 */
package com.peltator.peltator.stickervertical;

import android.view.View;

class StickerViewSecondClickListener implements View.OnClickListener {
    final VerStickerView view;

    StickerViewSecondClickListener(VerStickerView view) {
        this.view = view;
    }
    @Override
    public void onClick(View v) {
        if (view.listener != null)
            view.listener.onSecondButtonClicked();
    }
}
