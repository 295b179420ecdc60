/*
 * Shows the original image while the touch area is pressed and hides it on release, consuming
 * every touch.
 */
package com.bramerel.grid.collage.maker.piccollage.view.bodyshaper;

import android.view.MotionEvent;
import android.view.View;

class TouchVisibilityListener implements View.OnTouchListener {
    final BodyShaperBar bar;

    TouchVisibilityListener(BodyShaperBar bar) {
        this.bar = bar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; any other action leaves the image as it was.
        if (event.getAction() == 0) {
            bar.imageView.setVisibility(View.VISIBLE);
        } else if (event.getAction() == 1) {
            bar.imageView.setVisibility(View.GONE);
        }
        return true;
    }
}
