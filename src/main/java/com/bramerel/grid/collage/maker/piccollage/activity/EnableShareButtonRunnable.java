/*
 * Runnable that, when run, re-enables one view of the share activity, found by its resource id.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

class EnableShareButtonRunnable implements Runnable {
	final ShareActivity activity;

	EnableShareButtonRunnable(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.findViewById(2131297524).setEnabled(true);
	}
}
