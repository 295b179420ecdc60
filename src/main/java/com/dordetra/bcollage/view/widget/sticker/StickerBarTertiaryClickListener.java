package com.dordetra.bcollage.view.widget.sticker;

import android.view.View;

/**
 * Confirm button: tells the bar's listener the sticker choice is accepted.
 */
class StickerBarTertiaryClickListener implements View.OnClickListener {
    final ViewStickerBar bar;

    StickerBarTertiaryClickListener(ViewStickerBar stickerBar) {
        this.bar = stickerBar;
    }

    @Override
    public void onClick(View v) {
        if (this.bar.stickerListener != null)
            this.bar.stickerListener.onStickerBarOk();
    }
}
