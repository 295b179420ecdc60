/*
 * Switches the FitView to RIGHT, recentres its seek bar at 50 and calls onLeft, which
 * FitLayoutForwarder passes on as a RIGHT state change.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.view.View;

class RightClickListener implements View.OnClickListener {
    final FitView fitView;

    RightClickListener(final FitView fitView) {
        this.fitView = fitView;
    }

    @Override
    public void onClick(final View v) {
        fitView.applyState(FitView.FitState.RIGHT);
        fitView.seekBar.setProgress(50);
        if (fitView.listener != null) {
            fitView.listener.onLeft();
        }
    }
}
