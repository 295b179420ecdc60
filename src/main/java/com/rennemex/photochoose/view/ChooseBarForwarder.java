/*
 * Adapts removals to the bar view: each removed item is passed to onItemChosen of the bar view's
 * listener, and dropped silently when that listener is null.
 */
package com.rennemex.photochoose.view;

import com.rennemex.photochoose.item.StarImageMediaItem;
import com.rennemex.photochoose.view.multiChoosebar.slected.ItemRemovalListener;

/**
 * Forwards item removals to the choose bar's listener.
 */
class ChooseBarForwarder implements ItemRemovalListener {
	ChooseBarForwarder(StarPhotoChooseBarView starPhotoChooseBarView) {
		barView = starPhotoChooseBarView;
	}

	@Override
	public void onItemRemoved(StarImageMediaItem item) {
		if (barView.listener != null)
			barView.listener.onItemChosen(item);
	}

	final StarPhotoChooseBarView barView;
}
