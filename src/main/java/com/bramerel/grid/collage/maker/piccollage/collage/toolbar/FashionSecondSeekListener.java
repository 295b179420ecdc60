/*
 * Reports each progress change of the fashion panel's second seek bar to the panel's listener;
 * touch start and stop are ignored.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.toolbar;

import android.widget.SeekBar;

class FashionSecondSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CollageFashionView fashionView;

    FashionSecondSeekListener(CollageFashionView fashionView) {
        this.fashionView = fashionView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fashionView.mListener != null) {
            // Reports the value read back from the panel's secondSeekBar field, not the progress
            // argument, for changes made by the user and by code alike.
            fashionView.mListener.onSecondProgress(fashionView.secondSeekBar.getProgress());
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
