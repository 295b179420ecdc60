/*
 * Click listener that calls onConfirm on the frame bar's listener, read at click time, and does
 * nothing while that listener is null.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.view.View;

class SquareFrameConfirmClick implements View.OnClickListener {
    final SquareFrameBarView frameBar;

    SquareFrameConfirmClick(SquareFrameBarView frameBar) {
        this.frameBar = frameBar;
    }

    @Override
    public void onClick(View v) {
        if (frameBar.listener != null) {
            frameBar.listener.onConfirm();
        }
    }
}
