/*
 * Reports the blur seek bar's progress to the panel's listener only when the user lifts the thumb.
 */
package com.bramerel.grid.collage.maker.piccollage.square.bg;

import android.widget.SeekBar;

class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final SquareBlurView view;

	BlurSeekBarListener(SquareBlurView view) {
		this.view = view;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Dragging sends nothing, so one gesture gives exactly one strength update, carrying the
		// final progress.
		if (view.listener != null) {
			view.listener.onStrengthChanged(seekBar.getProgress());
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

}
