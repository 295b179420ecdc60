/*
 * Click listener that hides the SquareFrameBarView, but only while the bar has a listener set.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.view.View;

class SquareFrameHideClick implements View.OnClickListener {
    final SquareFrameBarView frameBar;

    SquareFrameHideClick(SquareFrameBarView frameBar) {
        this.frameBar = frameBar;
    }

    @Override
    public void onClick(View v) {
        if (frameBar.listener != null) {
            // INVISIBLE keeps the bar's layout space, unlike GONE.
            frameBar.setVisibility(View.INVISIBLE);
        }
    }
}
