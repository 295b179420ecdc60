/*
 * Holds one channel's tone curve as a list of points, starting as the straight line from (0,0) to
 * (1,1). Alongside the points it keeps a channel tag and the stroke color used to draw the curve.
 * The copy constructor makes new point objects, so edits to a copy leave the source unchanged.
 * findPointLeft and findPointRight return the nearest point on either side of a given point,
 * measured along x only.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import com.bramerel.grid.collage.maker.piccollage.square.curve.AdjustCurveTouchView.CurveColor;

public class CurveData {
    /**
     * getPoints returns this list itself, so callers can add, remove or move points in place;
     * nothing in this class sorts it.
     */
    private List<PointF> points = new ArrayList<PointF>();

    private CurveColor color;

    private int strokeColor;

    public CurveData(CurveColor curveColor) {
        points.add(new PointF(0, 0));
        points.add(new PointF(1, 1));
        // RGB gets a near-white stroke and each color channel its own color; any other curveColor
        // leaves strokeColor at 0.
        if (curveColor.equals(CurveColor.Red)) {
            setStrokeColor(0xffcc0000);
        } else if (curveColor.equals(CurveColor.Green)) {
            setStrokeColor(0xff00cc00);
        } else if (curveColor.equals(CurveColor.Blue)) {
            setStrokeColor(0xff0000cc);
        } else if (curveColor.equals(CurveColor.RGB)) {
            setStrokeColor(0xfefdfdfd);
        }
        setColor(curveColor);
    }

    /**
     * Points are copied one at a time, so moving a point in the copy does not move the matching
     * point in other.
     */
    public CurveData(CurveData other) {
        setStrokeColor(other.getStrokeColor());
        setColor(other.getColor());
        for (PointF pointF : other.getPoints()) {
            points.add(new PointF(pointF.x, pointF.y));
        }
    }

    public PointF getPoint(int index) {
        return points.get(index);
    }

    public CurveColor getColor() {
        return color;
    }

    public List<PointF> getPoints() {
        return points;
    }

    /**
     * A new array is made on each call, but it holds the same PointF objects as the list.
     */
    public PointF[] getPointsArray() {
        return points.toArray(new PointF[points.size()]);
    }

    // False only while the curve is still the straight line from (0,0) to (1,1)
    public boolean hasCustomCurve() {

        PointF p0 = new PointF(0, 0);
        PointF p1 = new PointF(1, 1);
        boolean hasCustom;
        // Example: [(0,0),(1,1)] gives false; [(0,0),(0.5,0.6),(1,1)] gives true because it has
        // three points; [(0,0),(1,0.8)] gives true because the last point differs.
        if (points.size() <= 2 && points.get(0).equals(p0) && points.get(points.size() - 1).equals(p1)) {
            hasCustom = false;
        } else {
            hasCustom = true;
        }
        return hasCustom;
    }

    public void setColor(CurveColor color) {
        this.color = color;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * Keeps the point with the smallest positive x gap to the left. The start distance of 2 is
     * larger than any gap between x values in 0 to 1. Points with equal x are skipped, and null is
     * returned when none lies strictly left, e.g. for x = 0 on a default curve. With points at x
     * 0, 0.4 and 1, a query at 0.5 returns the point at 0.4.
     */
    public PointF findPointLeft(PointF pointF) {
        PointF other = null;
        float distance = 2.0f;
        for (PointF point : points) {
            if (pointF.x > point.x) {
                float deltaX = pointF.x - point.x;
                if (deltaX < distance) {
                    other = point;
                    distance = deltaX;
                }
            }
        }
        return other;
    }

    /**
     * The same search to the right: with points at x 0, 0.4 and 1, a query at 0.5 returns the
     * point at 1, and a query at x = 1 returns null.
     */
    public PointF findPointRight(PointF pointF) {
        PointF other = null;
        float distance = 2.0f;
        for (PointF point : points) {
            if (pointF.x < point.x) {
                float deltaX = point.x - pointF.x;
                if (deltaX < distance) {
                    other = point;
                    distance = deltaX;
                }
            }
        }
        return other;
    }
}
