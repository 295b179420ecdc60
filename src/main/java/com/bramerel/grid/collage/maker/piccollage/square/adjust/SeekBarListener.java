/*
 * Pushes each seek bar change into the adjust bar: it notifies the listener of the raw value,
 * applies the value to the filter group under the active mode, then hands the updated group to the
 * listener.
 */
package com.bramerel.grid.collage.maker.piccollage.square.adjust;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SquareAdjustBarView adjustBar;

    SeekBarListener(SquareAdjustBarView adjustBar) {
        this.adjustBar = adjustBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for programmatic changes too, since fromUser is not checked.
        if (this.adjustBar.listener != null) {
            this.adjustBar.listener.onValueChanged(progress);
        }
        this.adjustBar.applyAdjustment(seekBar.getProgress(), this.adjustBar.adjustMode);
        if (this.adjustBar.listener != null) {
            this.adjustBar.listener.onFilterGroupChanged(this.adjustBar.filterGroup);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
