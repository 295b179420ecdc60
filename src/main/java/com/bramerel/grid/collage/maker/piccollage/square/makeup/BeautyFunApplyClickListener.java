/*
 * Handles the apply button of BeautyFunView: on click it passes the view's current sourceBitmap to
 * the registered result listener, and does nothing when none is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.makeup;

import android.view.View;

class BeautyFunApplyClickListener implements View.OnClickListener {
    final BeautyFunView barView;

    BeautyFunApplyClickListener(BeautyFunView barView) {
        this.barView = barView;
    }

    @Override
    public void onClick(View v) {
        if (this.barView.barViewControlListener != null) {
            this.barView.barViewControlListener.onResult(this.barView.sourceBitmap);
        }
    }
}
