/*
 * Click listener that ignores every click; it keeps a reference to its SquareFrameBarView but
 * never reads it.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.view.View;

class SquareFrameNoopClick implements View.OnClickListener {
    final SquareFrameBarView frameBar;

    SquareFrameNoopClick(SquareFrameBarView frameBar) {
        this.frameBar = frameBar;
    }

    @Override
    public void onClick(View v) {
        //noop
    }
}
