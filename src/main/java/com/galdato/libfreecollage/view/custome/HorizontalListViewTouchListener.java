/*
 * Forwards every touch on the view it is attached to straight into the list view's gesture
 * detector, and returns the detector's answer as whether the touch was consumed.
 */
package com.galdato.libfreecollage.view.custome;

import android.view.MotionEvent;
import android.view.View;

class HorizontalListViewTouchListener implements View.OnTouchListener {
	final HorizontalListView listView;

	HorizontalListViewTouchListener(HorizontalListView horizontalListView) {
		this.listView = horizontalListView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return listView.gestureDetector.onTouchEvent(event);
	}
}
