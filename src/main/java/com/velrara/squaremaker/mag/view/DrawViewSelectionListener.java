/*
 * Relays draw-view touch events to the mag view. It stores the clicked piece index, reports
 * whether that piece holds a photo, and swaps photos between pieces after a drag.
 */
package com.velrara.squaremaker.mag.view;

import android.graphics.Rect;

class DrawViewSelectionListener implements DrawView.OnDrawViewListener {

	final MagView magView;

	DrawViewSelectionListener(MagView mag) {
		this.magView = mag;
	}

	@Override
	public void onTouchRelease() {
		if (magView.selectionListener != null) {
			magView.selectionListener.onTouchRelease();
		}
	}

	@Override
	public void onPieceClicked(int i, Rect bound) {
		magView.selectedIndex = i;
		// The flag is true only when photoList exists, has an entry at i and that entry is
		// non-null; e.g. i = 3 with a list of size 3 reports false.
		if (magView.photoList == null) {
			if (magView.selectionListener != null) {
				magView.selectionListener.onSelectionChanged(false, magView.selectedIndex, bound);
			}
		} else if (i < magView.photoList.size() && magView.photoList.get(i) != null) {
			if (magView.selectionListener != null) {
				magView.selectionListener.onSelectionChanged(true, magView.selectedIndex, bound);
			}
		} else {
			if (magView.selectionListener != null) {
				magView.selectionListener.onSelectionChanged(false, magView.selectedIndex, bound);
			}
		}
	}

	@Override
	public void onPieceSwapped(int from, int to) {
		// A negative target, or a drop on the same piece, changes nothing.
		if (to >= 0) {
			if (from != to) {
				magView.setSelectedPhotoChange(from, to);
			}
		}
	}
}
