/*
 * Forwards a cancel-button click to the bar's listener, read at click time. Nothing happens when
 * no listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.makeup;

import android.view.View;

class MakeupCancelClickListener implements View.OnClickListener {
    final MakeupBeautyBar bar;

    MakeupCancelClickListener(MakeupBeautyBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (this.bar.listener != null) {
            this.bar.listener.onCancel();
        }
    }
}
