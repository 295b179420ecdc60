/*
 * Switches the FitView to FIT, recentres its seek bar at 50 and calls onOriginal, which
 * FitLayoutForwarder passes on as a FIT state change.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.view.View;

class FitClickListener implements View.OnClickListener {
    final FitView fitView;

    FitClickListener(final FitView fitView) {
        this.fitView = fitView;
    }

    @Override
    public void onClick(View v) {
        fitView.applyState(FitView.FitState.FIT);
        fitView.seekBar.setProgress(50);
        if (fitView.listener != null) {
            fitView.listener.onOriginal();
        }
    }
}
