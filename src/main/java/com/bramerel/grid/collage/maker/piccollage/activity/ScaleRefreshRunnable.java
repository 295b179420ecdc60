/*
 * Runnable posted 100 ms after the fit listener switches to the original state; it scales the
 * canvas back by its current size scale.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

class ScaleRefreshRunnable implements Runnable {
	final SquareFitOpListener host;

	ScaleRefreshRunnable(SquareFitOpListener SquareFitOpListener) {
		host = SquareFitOpListener;
	}

	@Override
	public void run() {
		host.activity.canvasView.scale(1.0F / host.activity.canvasView.getSizeScale());
	}
}
