/*
 * Keeps the fit state in step with the seek bar: moving it away from 50 while in ORIGINAL switches
 * to FIT and reports onOriginal, and progress is forwarded only outside ORIGINAL.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.widget.SeekBar;

class FitSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FitView fitView;

    FitSeekBarListener(FitView fitView) {
        this.fitView = fitView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if ((fitView.state == FitView.FitState.ORIGINAL) && progress != 50) {
            fitView.applyState(FitView.FitState.FIT);
            if (fitView.listener != null) {
                fitView.listener.onOriginal();
            }
        }
        // This check runs after the switch above, so the progress that caused the switch is
        // forwarded too, while setProgress(50) from OriginalClickListener forwards nothing.
        if ((fitView.state != FitView.FitState.ORIGINAL) && (fitView.listener != null)) {
            fitView.listener.onProgressChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {

    }
}
