package com.bramerel.grid.collage.maker.piccollage.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches on the canvas frame that no layer took from reaching the views below it.
 */
class NoOpTouchListener implements View.OnTouchListener {
    final SquareActivity activity;

    NoOpTouchListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true claims every touch, so nothing under the frame sees it.
        return true;
    }
}
