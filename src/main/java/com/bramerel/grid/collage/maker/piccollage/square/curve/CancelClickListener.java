/*
 * Turns a tap on the cancel button into a cancel on the bar's result listener, and does nothing
 * when no listener has been set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CurveAdjustBar bar;

    CancelClickListener(CurveAdjustBar curveAdjustBar) {
        this.bar = curveAdjustBar;
    }

    @Override
    public void onClick(View v) {
        if (bar.barListener != null) {
            bar.barListener.onCancel();
        }
    }
}
