package com.dordetra.bcollage.view.widget.sticker;

import android.view.View;

/**
 * More button: tells the bar's listener more stickers were asked for, if a listener is set.
 */
class StickerBarTertiaryClickListener implements View.OnClickListener {
    final ViewStickerBar bar;

    StickerBarTertiaryClickListener(ViewStickerBar stickerBar) {
        this.bar = stickerBar;
    }

    @Override
    public void onClick(View v) {
        if (this.bar.stickerListener != null)
            this.bar.stickerListener.onMorePressed();
    }
}
