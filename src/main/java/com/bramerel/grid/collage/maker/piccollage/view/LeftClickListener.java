/*
 * Switches the FitView to LEFT, recentres its seek bar at 50 and calls onFull, which
 * FitLayoutForwarder passes on as a LEFT state change.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.view.View;

class LeftClickListener implements View.OnClickListener {
    final FitView fitView;

    LeftClickListener(final FitView fitView) {
        this.fitView = fitView;
    }

    @Override
    public void onClick(final View v) {
        fitView.applyState(FitView.FitState.LEFT);
        fitView.seekBar.setProgress(50);
        if (fitView.listener != null) {
            fitView.listener.onFull();
        }
    }
}
