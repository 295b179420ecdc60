/*
 * Forwards a tap on the back control to the choose view's listener as onClose, and does nothing
 * when no listener is set.
 */
package com.galmerix.libsticker;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final BMStickerLibChooseView chooseView;
    CloseClickListener(BMStickerLibChooseView chooseView) { this.chooseView = chooseView; }

    @Override
    public void onClick(View v) {
        if (chooseView.stickerChooseListener != null) {
            chooseView.stickerChooseListener.onClose();
        }
    }
}
