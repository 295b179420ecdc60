/*
 * Handles the confirm button of the curve bar. When a result listener is set, it runs the bar's
 * tone curve filter over the full source bitmap. The filtered image goes back through
 * FilterResultCallback.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.view.View;

import org.galmerix.instafilter.FilterProcessor;

class ApplyFilterClickListener implements View.OnClickListener {
    final CurveAdjustBar bar;

    ApplyFilterClickListener(CurveAdjustBar curveAdjustBar) {
        this.bar = curveAdjustBar;
    }

    @Override
    public void onClick(View v) {
        if (bar.barListener != null) {
            FilterProcessor.filterForResult(bar.bitmap, bar.filter, new FilterResultCallback(this));
        }
    }
}
