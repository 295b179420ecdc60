package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.view.View;

/**
 * The panel's store button: tells the host to open the sticker store.
 */
class CancelWplClickListener implements View.OnClickListener {
    final VerStickerView view;

    CancelWplClickListener(VerStickerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // With no host listener the tap is ignored; onShow is the host's cue to open the store.
        if (view.listener != null) {
            view.listener.onShow();
        }
    }
}
