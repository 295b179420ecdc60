/*
 * Runnable that centers the host's canvas, then scales it by the canvas-to-bitmap ratio along the
 * bitmap's shorter side, so the current bitmap fills the canvas.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

class CenterFitRunnable implements Runnable {
	final SquareActivity host;

	CenterFitRunnable(SquareActivity SquareActivity) {
		host = SquareActivity;
	}

	@Override
	public void run() {
		float f;
		host.canvasView.setCenter();
		int i = host.canvasView.getWidth();
		int j = host.canvasView.getHeight();
		// The divisor is computed in int arithmetic before the float divide. For a 500x1000 bitmap
		// on a 1000x1000 canvas, 1000*500/1000 = 500, so f = 1000/500 = 2.0.
		if (host.currentBitmap.getWidth() < host.currentBitmap.getHeight())
			f = (float) i / (j * host.currentBitmap.getWidth() / host.currentBitmap.getHeight());
		else
			f = (float) j / (i * host.currentBitmap.getHeight() / host.currentBitmap.getWidth());
		// Dividing by the current size scale gives the step that scale() must apply to reach f.
		host.canvasView.scale(f / host.canvasView.getSizeScale());
	}
}
