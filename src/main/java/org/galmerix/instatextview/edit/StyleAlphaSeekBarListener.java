package org.galmerix.instatextview.edit;

import android.widget.SeekBar;

/**
 * Maps the seek bar to the text view's background alpha and redraws at once.
 */
class StyleAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener  {
    final BMEditTextView3 editView;
	
	StyleAlphaSeekBarListener(BMEditTextView3 editView) {
		this.editView = editView;
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// the seek bar measures transparency, so it is inverted into an alpha value
		editView.textView.setBgAlpha(255 - progress);
		editView.textView.invalidate();
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
