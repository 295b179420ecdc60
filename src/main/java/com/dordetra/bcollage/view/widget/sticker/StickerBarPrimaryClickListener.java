package com.dordetra.bcollage.view.widget.sticker;

import android.view.View;

/**
 * Close button: asks the bar's listener to close the sticker bar, if a listener is set.
 */
class StickerBarPrimaryClickListener implements View.OnClickListener {
    final ViewStickerBar bar;

    StickerBarPrimaryClickListener(ViewStickerBar stickerBar) {
        this.bar = stickerBar;
    }

    @Override
    public void onClick(View v) {
        if (this.bar.stickerListener != null)
            this.bar.stickerListener.onStickerBarClose();
    }
}
