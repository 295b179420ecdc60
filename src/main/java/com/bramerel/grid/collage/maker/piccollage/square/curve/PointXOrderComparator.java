/*
 * Sorts points left to right by x and ignores y: (0.5,0.2) and (0.5,0.9) compare as 0, (0.2,0.9)
 * before (0.5,0.1) as -1.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.graphics.PointF;

import java.util.Comparator;

class PointXOrderComparator implements Comparator<PointF> {
    final AdjustCurveTouchView curveView;

    PointXOrderComparator(AdjustCurveTouchView curveTouchView) {

        this.curveView = curveTouchView;
    }

    @Override
    public int compare(PointF pointF1, PointF pointF2) {
        if (pointF1.x < pointF2.x) {
            return -1;
        } else if (pointF1.x > pointF2.x) {
            return 1;
        } else {
            return 0;
        }
    }
}
