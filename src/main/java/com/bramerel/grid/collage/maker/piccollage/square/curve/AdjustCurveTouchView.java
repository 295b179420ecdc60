/*
 * Edits one of four tone curves by touch and draws it over a brightness histogram. The curves sit
 * in an array indexed by CurveColor ordinal, and current points at one of them; setCurveCurrent
 * and setCurveResource switch or replace it. A touch becomes 0..1 coordinates, then finds or adds
 * a point in the current curve's own list and moves that point object in place. After each edit,
 * changed() redraws and tells the listener. onDraw samples the curve through curveValues and
 * strokes it as a path of short lines.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import org.galmerix.lib.filter.gpu.adjust.ToneCurveFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tone-curve editor: a square with the photo's brightness histogram and one curve per channel
 * (RGB, red, green, blue). Points are in 0..1 with y upwards. A touch near a point drags it, a
 * touch elsewhere adds one there, and dragging an inner point out of the square removes it.
 */
public class AdjustCurveTouchView extends View {

    public enum CurveColor {
        RGB, Red, Green, Blue
    }

    /**
     * Told the curve that changed, after each move.
     */
    public interface CurveTouchListener {
        void onCurveChanged(CurveData curve);
    }

    /**
     * Side in pixels of the square; onMeasure reports it for both width and height, whatever the
     * parent asks.
     */
    private final int size;
    /**
     * Slot i holds the curve whose CurveColor ordinal is i, so setCurveCurrent can look a curve up
     * by ordinal.
     */
    private final CurveData[] curves = new CurveData[4];
    private CurveData current;
    private CurveTouchListener listener;
    /**
     * The point object under the finger, shared with the current curve's list, so writing its x
     * and y edits the curve directly; null between gestures and after a removal.
     */
    private PointF dragged;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint histogramPaint = new Paint();
    /**
     * 64 bar heights scaled so the tallest is 1, or null when no usable bitmap was given.
     */
    private float[] histogram;

    public AdjustCurveTouchView(Context context, int size) {
        super(context);
        this.size = size;
        curves[0] = new CurveData(CurveColor.RGB);
        curves[1] = new CurveData(CurveColor.Red);
        curves[2] = new CurveData(CurveColor.Green);
        curves[3] = new CurveData(CurveColor.Blue);
        current = curves[0];
        gridPaint.setColor(0x66ffffff);
        gridPaint.setStrokeWidth(1);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(3);
        pointPaint.setColor(Color.WHITE);
        histogramPaint.setColor(0x33ffffff);
    }

    public void setCurveTouchEventCallBack(CurveTouchListener listener) {
        this.listener = listener;
    }

    public void setCurveCurrent(CurveColor color) {
        current = curves[color.ordinal()];
        invalidate();
    }

    public CurveData getCurveCurrent() {
        return current;
    }

    /**
     * Counts the photo's brightness in 64 bins for the backdrop.
     */
    public void setSourceBitmap(Bitmap bitmap) {
        histogram = null;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // Scaling to 64x64 caps the work at 4096 pixels, whatever the photo's size.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 64, 64, true);
        int[] pixels = new int[64 * 64];
        small.getPixels(pixels, 0, 64, 0, 0, 64, 64);
        // Recycling only a separate copy keeps the caller's bitmap alive when the scaling call
        // hands back the same object.
        if (small != bitmap) {
            small.recycle();
        }
        int[] bins = new int[64];
        // Starting at 1 keeps the later division away from zero.
        int max = 1;
        for (int pixel : pixels) {
            // The weights sum to 1000, so luma stays in 0..255; shifting it right by 2 folds it
            // into 64 bins, e.g. pure white gives 255 and lands in bin 63.
            int luma = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
            int bin = luma >> 2;
            bins[bin]++;
            max = Math.max(max, bins[bin]);
        }
        histogram = new float[64];
        for (int i = 0; i < 64; i++) {
            histogram[i] = bins[i] / (float) max;
        }
        invalidate();
    }

    /**
     * Shows a preset's four curves; the editor works on copies, so the preset stays unchanged.
     */
    public void setCurveResource(CurveResource resource) {
        List<CurveData> list = resource.getCurves();
        // The channel is recorded before the array is refilled, so the same channel stays selected
        // on the new copies.
        int index = current.getColor().ordinal();
        // A preset with fewer than four curves leaves the remaining old curves in place.
        for (int i = 0; i < 4 && i < list.size(); i++) {
            curves[i] = new CurveData(list.get(i));
        }
        current = curves[index];
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

    private float toX(float x) {
        return x * getWidth();
    }

    private float toY(float y) {
        // Flips y so 0 is the bottom edge; with a height of 400, y 0.25 maps to 300.
        return (1.0f - y) * getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (histogram != null) {
            float bin = w / 64.0f;
            for (int i = 0; i < 64; i++) {
                canvas.drawRect(i * bin, h - histogram[i] * h, (i + 1) * bin, h, histogramPaint);
            }
        }
        for (int i = 1; i < 4; i++) {
            canvas.drawLine(w * i / 4.0f, 0, w * i / 4.0f, h, gridPaint);
            canvas.drawLine(0, h * i / 4.0f, w, h * i / 4.0f, gridPaint);
        }
        float[] values = curveValues(current.getPointsArray());
        Path path = new Path();
        for (int i = 0; i < values.length; i++) {
            // Spreads the samples evenly across the width; with 256 values, sample 255 lands at x
            // 1.
            float x = toX(i / (float) (values.length - 1));
            float y = toY(values[i]);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        curvePaint.setColor(current.getStrokeColor());
        canvas.drawPath(path, curvePaint);
        for (PointF point : current.getPoints()) {
            canvas.drawCircle(toX(point.x), toY(point.y), 8, pointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float w = getWidth();
        float h = getHeight();
        // Before layout the size is zero and the divisions below would use it, so the gesture is
        // declined.
        if (w <= 0 || h <= 0) {
            return false;
        }
        float x = event.getX() / w;
        float y = 1.0f - event.getY() / h;
        List<PointF> points = current.getPoints();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = nearestPoint(points, x, y);
                if (dragged == null) {
                    dragged = new PointF(clamp(x), clamp(y));
                    points.add(dragged);
                    // The list is re-sorted with PointXComparator after the insert, since the move
                    // step treats its first and last entries as the ends.
                    Collections.sort(points, new PointXComparator(this));
                    changed();
                }
                // Returning true on down is what makes Android deliver the rest of the gesture
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) {
                    return true;
                }
                // The first and last points are ends: dragging never removes them or changes their
                // x, only their y.
                boolean end = dragged == points.get(0) || dragged == points.get(points.size() - 1);
                // An inner point dragged more than 0.15 above or below the square is deleted;
                // later moves in the same gesture then do nothing, since dragged is null.
                if (!end && (y < -0.15f || y > 1.15f)) {
                    points.remove(dragged);
                    dragged = null;
                    changed();
                    return true;
                }
                if (!end) {
                    PointF left = current.findPointLeft(dragged);
                    PointF right = current.findPointRight(dragged);
                    // Keeping x at least 0.01 from each neighbour stops points from passing each
                    // other; with neighbours at 0.3 and 0.6, a finger at 0.7 puts the point at
                    // 0.59.
                    float minX = left == null ? 0.0f : left.x + 0.01f;
                    float maxX = right == null ? 1.0f : right.x - 0.01f;
                    dragged.x = Math.max(minX, Math.min(maxX, x));
                }
                dragged.y = clamp(y);
                changed();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
            default:
                return true;
        }
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onCurveChanged(current);
        }
    }

    private static float clamp(float v) {
        return Math.max(0.0f, Math.min(1.0f, v));
    }

    /**
     * The point within a twelfth of the square of (x, y), or null.
     */
    private static PointF nearestPoint(List<PointF> points, float x, float y) {
        PointF nearest = null;
        // The search radius is 1/12 (about 0.083) of the side; only strictly closer points count,
        // and on a tie the earlier point wins.
        float best = 1.0f / 12.0f;
        for (PointF point : points) {
            float d = (float) Math.hypot(point.x - x, point.y - y);
            if (d < best) {
                best = d;
                nearest = point;
            }
        }
        return nearest;
    }

    /**
     * The tone curve through the points (sorted by x), as the filter applies it: 256 even steps of
     * x, values 0..1.
     */
    public static float[] curveValues(PointF[] input) {
        // The points are copied into a new list, so sorting leaves the caller's array in its
        // order.
        List<PointF> sorted = new ArrayList<PointF>();
        for (PointF p : input) {
            sorted.add(p);
        }
        Collections.sort(sorted, new PointXOrderComparator(null));
        int[] lut = ToneCurveFilter.buildCurve(sorted.toArray(new PointF[sorted.size()]));
        float[] out = new float[lut.length];
        for (int i = 0; i < lut.length; i++) {
            // Divides the 0..255 table entries down to 0..1 for drawing.
            out[i] = lut[i] / 255.0f;
        }
        return out;
    }
}
