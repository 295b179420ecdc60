/*
 * Orders points by x alone, ascending, returning -1, 1 or 0. Points with equal x compare as equal
 * whatever their y, so a stable sort keeps their existing order.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.graphics.PointF;

import java.util.Comparator;

class PointXComparator implements Comparator<PointF> {
    final AdjustCurveTouchView curveView;

    PointXComparator(AdjustCurveTouchView curveView) {

        this.curveView = curveView;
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
