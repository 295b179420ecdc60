package com.dordetra.bcollage.view.widget.sticker;

import android.view.View;

/**
 * A second back control; it behaves the same as the primary one.
 */
class StickerBarSecondaryClickListener implements View.OnClickListener {

    final ViewStickerBar bar;

    StickerBarSecondaryClickListener(ViewStickerBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (this.bar.stickerListener != null)
            this.bar.stickerListener.onBackPressed();
    }
}
