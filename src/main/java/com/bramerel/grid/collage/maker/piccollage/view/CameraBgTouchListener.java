/*
 * Forwards a finger lift on the camera background image to the host view's native ad listener as
 * an ad click tagged with the view's name, and consumes every touch.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.view.MotionEvent;
import android.view.View;

class CameraBgTouchListener implements View.OnTouchListener {
    final view_camera_bg_view view;

    CameraBgTouchListener(view_camera_bg_view view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // click listener
        if (view.nativeAdLoadListener != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.nativeAdLoadListener.onNativeAdClick("view_camera_bg_view");
            }
        }
        return true;
    }
}
