package org.galmerix.lib.resource.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the list's gestures into its own moves: a drag scrolls, a fling runs the scroller and a
 * tap clicks the item under it.
 */
class ListGestureListener extends GestureDetector.SimpleOnGestureListener {

    final BMWBHorizontalListView listView;

    ListGestureListener(BMWBHorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Whatever the list returns here is the handled flag for the down event.
        return this.listView.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A horizontal list only uses the horizontal distance; the events are never read.
        return this.listView.onScroll(distanceX);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only the horizontal velocity drives the scroller.
        return this.listView.onFling(velocityX);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return this.listView.onSingleTapUp(e);
    }
}
