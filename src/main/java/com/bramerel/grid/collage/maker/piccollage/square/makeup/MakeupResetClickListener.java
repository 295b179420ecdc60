/*
 * Forwards a reset-button click to the bar's listener, read at click time. Nothing happens when no
 * listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.makeup;

import android.view.View;

class MakeupResetClickListener implements View.OnClickListener {
    final MakeupBeautyBar bar;

    MakeupResetClickListener(MakeupBeautyBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (this.bar.listener != null) {
            this.bar.listener.onReset();
        }
    }
}
