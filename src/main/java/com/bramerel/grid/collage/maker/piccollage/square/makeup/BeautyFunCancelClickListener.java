/*
 * Handles the cancel button of BeautyFunView: on click it calls onCancel on the registered result
 * listener, and does nothing when none is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.makeup;

import android.view.View;

class BeautyFunCancelClickListener implements View.OnClickListener {
    final BeautyFunView barView;

    BeautyFunCancelClickListener(BeautyFunView barView) {
        this.barView = barView;
    }

    @Override
    public void onClick(View v) {
        if (this.barView.barViewControlListener != null) {
            this.barView.barViewControlListener.onCancel();
        }
    }
}
