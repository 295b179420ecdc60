/*
 * Switches the FitView to ORIGINAL, recentres its seek bar at 50 and calls onFit, which
 * FitLayoutForwarder passes on as an ORIGINAL state change.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.view.View;

class OriginalClickListener implements View.OnClickListener {
    final FitView fitView;

    OriginalClickListener(final FitView fitView) {
        this.fitView = fitView;
    }

    @Override
    public void onClick(View v) {
        fitView.applyState(FitView.FitState.ORIGINAL);
        fitView.seekBar.setProgress(50);
        if (fitView.listener != null) {
            fitView.listener.onFit();
        }
    }
}
