/*
 * Bridges the mosaic panel to the bar. On and off set the bar's mosaic flag to match, and the same
 * event then goes on to the bar's listener when one is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.bg;

class MosaicListenerAdapter implements SquareMosicaView.MosaicChangeListener {

	final SquareBgGroupBarNewView view;

	MosaicListenerAdapter(SquareBgGroupBarNewView view) {
		this.view = view;
	}

	@Override
	public void onMosaicOff() {
		view.useMosaic = false;
		if (view.listener != null) {
			view.listener.onMosaicOff();
		}

	}

	@Override
	public void onMosaicOn() {
		view.useMosaic = true;
		if (view.listener != null) {
			view.listener.onMosaicOn();
		}

	}

}
