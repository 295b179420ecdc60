/*
 * Forwards every seek bar progress change, whether it comes from the user or from code, to the
 * background bar's listener as the new background alpha; touch start and stop are ignored.
 */
package photogrid.photoeditor.libsquare.widget;

import android.widget.SeekBar;

class BgSeekListener implements SeekBar.OnSeekBarChangeListener {
	final SquareBgBarNewView bgBar;

	BgSeekListener(SquareBgBarNewView bgBar) {
		super();
		this.bgBar = bgBar;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (bgBar.listener != null) {
			bgBar.listener.onBgAlphaChanged(progress);
		}
	}
}
