/*
 * Reports each progress change of the fashion panel's first seek bar to the panel's listener;
 * touch start and stop are ignored.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.toolbar;

import android.widget.SeekBar;

class FashionFirstSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CollageFashionView fashionView;

    FashionFirstSeekListener(CollageFashionView fashionView) {
        this.fashionView = fashionView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fashionView.mListener != null) {
            // Reports the value read back from the panel's firstSeekBar field, not the progress
            // argument, for changes made by the user and by code alike.
            fashionView.mListener.onFirstProgress(fashionView.firstSeekBar.getProgress());
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
