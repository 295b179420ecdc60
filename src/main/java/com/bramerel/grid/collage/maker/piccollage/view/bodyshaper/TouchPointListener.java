/*
 * Moves the shaper filter's centre to each normalized touch point and re-renders the preview.
 */
package com.bramerel.grid.collage.maker.piccollage.view.bodyshaper;

import android.graphics.PointF;

class TouchPointListener implements BodyTouchView.TouchEventCallback {
    final BodyShaperBar bar;

    TouchPointListener(BodyShaperBar bar) {
        this.bar = bar;
    }

    @Override
    public void onTouchPoint(float x, float y) {
        if (bar.filterApplied) {
            // The flag is cleared first, so the change handler fired by setProgress(60) sets the
            // radius to 60 / 200 = 0.3 again without toggling it.
            bar.filterApplied = !bar.filterApplied;
            bar.shaperFilter.setRadius(0.3f);
            bar.bigSeekBar.setProgress(60);
        }
        bar.shaperFilter.setCenter(new PointF(x, y));
        bar.gpuImageView.requestRender();
    }
}
