/*
 * Sets the text spacing offset of the stroke view's text view from slider progress and redraws it,
 * ignoring touch start and stop.
 */
package org.galmerix.lib.text.edit;

import android.widget.SeekBar;

import org.galmerix.lib.util.DisplayUtil;

class TextSpaceOffsetListener implements SeekBar.OnSeekBarChangeListener {
    final BMBasicStokeView strokeView;

    TextSpaceOffsetListener(BMBasicStokeView view) {
        this.strokeView = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // Progress counts as dp and is converted to pixels for the display density.
        this.strokeView.textView.setTextSpaceOffset(DisplayUtil.dip2px(
                this.strokeView.getContext(), progress));
        this.strokeView.textView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
