/*
 * Relays a background picked in the background grid to the bar's listener, first marking the bar
 * as using a background. The item position is not used.
 */
package com.bramerel.grid.collage.maker.piccollage.square.bg;

import com.dordetra.bcollage.view.widget.background.CollageBackgroundView;

import org.galmerix.lib.resource.BMWBRes;

class BgItemListenerAdapter implements CollageBackgroundView.OnBgItemSelectedListener {

	final SquareBgGroupBarNewView view;

	BgItemListenerAdapter(SquareBgGroupBarNewView view) {
		this.view = view;
	}

	@Override
	public void onBgItemSelected(BMWBRes bgRes, int position) {
		// The flag is set before the null check, so it turns true even when no listener is
		// attached.
		view.useBg = true;
		if (view.listener != null) {
			view.listener.onBgSelected(bgRes);
		}

	}

}
