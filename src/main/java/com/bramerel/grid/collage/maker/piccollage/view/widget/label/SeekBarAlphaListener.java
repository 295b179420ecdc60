/*
 * Maps seek bar progress to the background alpha of the text view and redraws it.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.widget.SeekBar;

class SeekBarAlphaListener implements SeekBar.OnSeekBarChangeListener {
    final BMEditTextView editView;

    SeekBarAlphaListener(BMEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // higher progress means a more transparent background
        editView.textView.setBgAlpha(255 - i);
        // Redraws at once so the new alpha shows while dragging; for example, progress 0 gives
        // alpha 255 and progress 100 gives 155.
        editView.textView.invalidate();
    }

    /**
     * Touch start and stop need no handling, since each change applies right away.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
