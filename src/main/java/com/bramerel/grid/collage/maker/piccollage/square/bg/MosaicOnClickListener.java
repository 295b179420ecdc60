/*
 * Click handler that calls onMosaicOn on the mosaic panel's listener, and does nothing while that
 * listener is unset.
 */
package com.bramerel.grid.collage.maker.piccollage.square.bg;

import android.view.View;

class MosaicOnClickListener implements View.OnClickListener {
	
	final SquareMosicaView view;

	MosaicOnClickListener(SquareMosicaView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.listener != null) {
			view.listener.onMosaicOn();
		}
	}

}
