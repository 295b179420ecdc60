/*
 * Maps slider progress onto the background alpha of the edit view's text view and redraws it,
 * ignoring touch start and stop.
 */
package org.galmerix.lib.text.edit;

import android.widget.SeekBar;

class BgAlphaListener implements SeekBar.OnSeekBarChangeListener {
    final BMEditTextView editView;

    BgAlphaListener(BMEditTextView view) {
        this.editView = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // Inverted, so more progress means more transparency: progress 0 gives alpha 255 and
        // progress 55 gives 200.
        this.editView.textView.setBgAlpha(255 - progress);
        this.editView.textView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
