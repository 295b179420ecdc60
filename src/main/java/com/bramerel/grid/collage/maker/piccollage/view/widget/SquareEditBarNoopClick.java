/*
 * Click listener that ignores every click; it keeps a reference to its SquareEditBarView but never
 * reads it.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.view.View;

class SquareEditBarNoopClick implements View.OnClickListener {
    final SquareEditBarView bar;

    SquareEditBarNoopClick(SquareEditBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
