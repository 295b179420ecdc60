/*
 * Click listener that calls cancel on the frame bar's listener, read at click time, and does
 * nothing while that listener is null.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.view.View;

class SquareFrameCancelClick implements View.OnClickListener {
    final SquareFrameBarView frameBar;

    SquareFrameCancelClick(SquareFrameBarView frameBar) {
        this.frameBar = frameBar;
    }

    @Override
    public void onClick(View v) {
        if (frameBar.listener != null) {
            frameBar.listener.cancel();
        }
    }
}
