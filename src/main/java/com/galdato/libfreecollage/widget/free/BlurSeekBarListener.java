/*
 * Relays the blur panel's seek bar to its listener as a ratio of the 0–100 progress, so progress
 * 35 gives 0.35, and records the released value in the panel's progress field.
 */
package com.galdato.libfreecollage.widget.free;

import android.widget.SeekBar;

class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ViewBgImageBlur blur;

    BlurSeekBarListener(ViewBgImageBlur blur) {
        this.blur = blur;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // While dragging, only a drop to zero is reported; other values are applied on release
        float ratio = ((float) this.blur.blurSeekBar.getProgress()) / 100.0f;
        // This also fires when setBlurSeekBarRatio(0) moves the bar from code, and like
        // onStopTrackingTouch it calls the listener without a null check.
        if (ratio == 0.0f) {
            this.blur.styleListener.onBlurChanged(ratio);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.blur.progress = this.blur.blurSeekBar.getProgress();
        float currentRatio = ((float) this.blur.blurSeekBar.getProgress()) / 100.0f;
        this.blur.styleListener.onBlurChanged(currentRatio);
    }
}
