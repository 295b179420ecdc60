/*
 * Sets the text view's text alpha from the shadow view's slider progress and redraws it.
 */
package org.galmerix.lib.text.edit;

import android.widget.SeekBar;

class ShadowAlphaListener implements SeekBar.OnSeekBarChangeListener {
    final BMBasicShadowView shadowView;

    ShadowAlphaListener(BMBasicShadowView view) {
        this.shadowView = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // Inverted: progress 0 keeps alpha 255, and progress 100 gives 155.
        this.shadowView.textView.setTextAlpha(255 - progress);
        this.shadowView.textView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
