/*
 * Turns seek bar progress into a gradient rotation for the gradient bar's listener, shifted by
 * 180, so progress 0 gives -180 and progress 180 gives 0.
 */
package photogrid.photoeditor.libsquare.widget;

import android.widget.SeekBar;

class GradientSeekListener implements SeekBar.OnSeekBarChangeListener {
	final GradientBarView gradientBar;

	GradientSeekListener(GradientBarView gradientBar) {
		super();
		this.gradientBar = gradientBar;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (gradientBar.listener != null) {
			// With no listener set, the flag stays set until a listener appears.
			if (gradientBar.userChanged) {
				// skip one callback after the flag was set
				gradientBar.userChanged = false;
				return;
			}

			gradientBar.listener.onGradientRotated( progress-180);
		}
	}
}
