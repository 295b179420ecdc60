package com.dordetra.bcollage.view.widget.sticker;

import android.view.View;

/**
 * A second more control; it also calls onMorePressed if a listener is set.
 */
class StickerBarQuaternaryClickListener implements View.OnClickListener {
    final ViewStickerBar bar;

    StickerBarQuaternaryClickListener(ViewStickerBar stickerBar) {
        this.bar = stickerBar;
    }

    @Override
    public void onClick(View v) {
        if (this.bar.stickerListener != null)
            this.bar.stickerListener.onMorePressed();
    }
}
