/*
 * Redraws the draw view and bumps its drawMode counter, doing nothing once the counter reaches 5.
 */
package com.velrara.squaremaker.mag.view;

class RedrawRunnable implements Runnable {

	final DrawView drawView;

	RedrawRunnable(DrawView drawView) {
		this.drawView = drawView;
	}

	@Override
	public void run() {
		if(drawView.drawMode >= 5){
			return;
		}
		drawView.invalidate();
		drawView.drawMode++;
	}
}
