/*
 * Forwards a close-button click to the bar's listener, read at click time. Nothing happens when no
 * listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.makeup;

import android.view.View;

class WhiteBeautyCloseClickListener implements View.OnClickListener {
    final WhiteBeautyBar bar;

    WhiteBeautyCloseClickListener(WhiteBeautyBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (this.bar.listener != null) {
            this.bar.listener.onClose();
        }
    }
}
