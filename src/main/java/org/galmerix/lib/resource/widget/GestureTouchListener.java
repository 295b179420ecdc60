package org.galmerix.lib.resource.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands every touch on the list to its gesture detector.
 */
class GestureTouchListener implements View.OnTouchListener {

    final BMWBHorizontalListView listView;

    GestureTouchListener(BMWBHorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is the handled flag; false lets the view's own touch handling run.
        return this.listView.gestureDetector.onTouchEvent(event);
    }
}
