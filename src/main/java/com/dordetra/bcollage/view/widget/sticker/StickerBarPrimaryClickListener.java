package com.dordetra.bcollage.view.widget.sticker;

import android.view.View;

/**
 * Back button: tells the bar's listener back was pressed, if a listener is set.
 */
class StickerBarPrimaryClickListener implements View.OnClickListener {
    final ViewStickerBar bar;

    StickerBarPrimaryClickListener(ViewStickerBar stickerBar) {
        this.bar = stickerBar;
    }

    @Override
    public void onClick(View v) {
        if (this.bar.stickerListener != null)
            this.bar.stickerListener.onBackPressed();
    }
}
