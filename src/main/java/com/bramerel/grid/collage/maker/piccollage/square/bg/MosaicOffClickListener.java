/*
 * Click handler that calls onMosaicOff on the mosaic panel's listener, and does nothing while that
 * listener is unset.
 */
package com.bramerel.grid.collage.maker.piccollage.square.bg;

import android.view.View;

class MosaicOffClickListener implements View.OnClickListener {
	
	final SquareMosicaView view;

	MosaicOffClickListener(SquareMosicaView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.listener != null) {
			view.listener.onMosaicOff();
		}
	}

}
