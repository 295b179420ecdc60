/*
 * Switches the FitView to FULL, moves its seek bar to 100 and calls onRight, which
 * FitLayoutForwarder passes on as a FULL state change.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.view.View;

class FullClickListener implements View.OnClickListener {
    final FitView fitView;

    FullClickListener(final FitView fitView) {
        this.fitView = fitView;
    }

    @Override
    public void onClick(View v) {
        fitView.applyState(FitView.FitState.FULL);
        fitView.seekBar.setProgress(100);
        if (fitView.listener != null) {
            fitView.listener.onRight();
        }
    }
}
