package org.galmerix.instatextview.edit;

import android.widget.SeekBar;

class TextAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener  {
    final BMEditTextView2 editView;
	
	TextAlphaSeekBarListener(BMEditTextView2 editView) {
		this.editView = editView;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// the seek bar measures transparency, so it is inverted into an alpha value
		editView.textView.setBgAlpha(255 - progress);
		editView.textView.invalidate();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
