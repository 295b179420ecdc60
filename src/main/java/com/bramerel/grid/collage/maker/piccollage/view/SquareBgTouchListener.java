/*
 * Reports a finger lift on the square background image as a native ad click tagged with the view's
 * name.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.view.MotionEvent;
import android.view.View;

class SquareBgTouchListener implements View.OnTouchListener {
    final view_square_bg_view view;

    SquareBgTouchListener(view_square_bg_view view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // click listener
        if (this.view.nativeAdLoadListener != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.view.nativeAdLoadListener.onNativeAdClick("view_square_bg_view");
            }
        }
        // Returning true consumes every touch, even with no listener set, so views beneath never
        // receive it.
        return true;
    }
}
