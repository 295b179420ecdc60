/*
 * Runnable that asks the mag view's draw view to lay itself out again and redraw.
 */
package com.velrara.squaremaker.mag.view;

class RequestLayoutRunnable implements Runnable {

	final MagView magView;

	RequestLayoutRunnable(MagView mag) {
		this.magView = mag;
	}

	@Override
	public void run() {
		magView.drawView.requestLayout();
		magView.drawView.invalidate();
	}
}
