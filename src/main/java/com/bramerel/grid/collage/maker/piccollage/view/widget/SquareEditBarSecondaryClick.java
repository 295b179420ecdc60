/*
 * Click listener that forwards a click as onSecondaryClick to the bar's listener, read at click
 * time, and does nothing while that listener is null.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.view.View;

class SquareEditBarSecondaryClick implements View.OnClickListener {
    final SquareEditBarView bar;

    SquareEditBarSecondaryClick(SquareEditBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onSecondaryClick();
        }
    }
}
