/*
 * Builds each curve once into a 256-entry table when its points are set, then filters by table
 * lookups. The RGB curve's output feeds the per-channel curve, so both act on every pixel in that
 * order.
 */
package org.galmerix.lib.filter.gpu.adjust;

import android.graphics.PointF;

import java.util.Arrays;
import java.util.Comparator;

import org.galmerix.lib.filter.gpu.father.GPUImageFilter;

/**
 * Tone curves, as in a photo editor's Curves tool: an RGB curve applied to every channel, then a
 * curve per channel. Each curve is a natural cubic spline through its points (x = input,
 * y = output, both 0 to 1), flat before the first point and after the last; two points (0,0) and
 * (1,1), or no points, leave the channel unchanged.
 */
public class ToneCurveFilter extends GPUImageFilter {

    /**
     * Each table maps 0 to 255 onto 0 to 255 and starts as the identity; a setter swaps in a whole
     * new table.
     */
    private int[] rgbCurve = identity();
    private int[] redCurve = identity();
    private int[] greenCurve = identity();
    private int[] blueCurve = identity();

    public void setRgbCurvePoints(PointF[] points) {
        this.rgbCurve = buildCurve(points);
    }

    public void setRedCurvePoints(PointF[] points) {
        this.redCurve = buildCurve(points);
    }

    public void setGreenCurvePoints(PointF[] points) {
        this.greenCurve = buildCurve(points);
    }

    public void setBlueCurvePoints(PointF[] points) {
        this.blueCurve = buildCurve(points);
    }

    /** The output, 0 to 255, of the red channel for an input red value, 0 to 255. */
    public int mapRed(int value) {
        // Example: if rgbCurve[100] is 120 and redCurve[120] is 130, the result is 130. A value
        // outside 0 to 255 throws ArrayIndexOutOfBoundsException.
        return this.redCurve[this.rgbCurve[value]];
    }

    public int mapGreen(int value) {
        return this.greenCurve[this.rgbCurve[value]];
    }

    public int mapBlue(int value) {
        return this.blueCurve[this.rgbCurve[value]];
    }

    @Override
    protected void filterPixels(int[] pixels, int width, int height) {
        // The two lookups are folded into one table per channel, so each pixel costs three
        // lookups.
        int[] r = new int[256];
        int[] g = new int[256];
        int[] b = new int[256];
        for (int i = 0; i < 256; i++) {
            r[i] = mapRed(i);
            g[i] = mapGreen(i);
            b[i] = mapBlue(i);
        }
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // Alpha is copied unchanged; only the three colour bytes go through the tables.
            pixels[i] = (c & 0xff000000) | (r[(c >> 16) & 0xff] << 16) | (g[(c >> 8) & 0xff] << 8) | b[c & 0xff];
        }
    }

    private static int[] identity() {
        int[] lut = new int[256];
        for (int i = 0; i < 256; i++) {
            lut[i] = i;
        }
        return lut;
    }

    /** A 256-entry lookup table of the spline through the points. */
    public static int[] buildCurve(PointF[] points) {
        if (points == null || points.length == 0) {
            return identity();
        }
        // The sort acts on a copy of the array, so the caller's order is kept.
        PointF[] sorted = points.clone();
        Arrays.sort(sorted, new Comparator<PointF>() {
            @Override
            public int compare(PointF a, PointF b) {
                return Float.compare(a.x, b.x);
            }
        });
        int n = sorted.length;
        double[] xs = new double[n];
        double[] ys = new double[n];
        for (int i = 0; i < n; i++) {
            // Scaling to 0 to 255 lets the spline be evaluated directly at each integer table
            // index.
            xs[i] = sorted[i].x * 255.0;
            ys[i] = sorted[i].y * 255.0;
        }
        int[] lut = new int[256];
        // A single point gives a flat table at its y, e.g. (0.3, 0.5) fills every entry with 128.
        if (n == 1) {
            Arrays.fill(lut, clamp((int) Math.round(ys[0])));
            return lut;
        }
        double[] second = secondDerivatives(xs, ys);
        for (int x = 0; x < 256; x++) {
            double y;
            if (x <= xs[0]) {
                y = ys[0];
            } else if (x >= xs[n - 1]) {
                y = ys[n - 1];
            } else {
                int k = 0;
                // Finds the segment with xs[k] < x <= xs[k + 1] by a scan from the start for each
                // x.
                while (k < n - 2 && x > xs[k + 1]) {
                    k++;
                }
                double h = xs[k + 1] - xs[k];
                // Two points with the same x give a segment of zero width, and the right point's y
                // is used.
                if (h == 0) {
                    y = ys[k + 1];
                } else {
                    double t = (x - xs[k]) / h;
                    double a = 1 - t;
                    // Cubic spline evaluation. With only (0,0) and (1,1), both second derivatives
                    // are 0 and this reduces to t * 255, so each x maps to itself.
                    y = a * ys[k] + t * ys[k + 1]
                            + ((a * a * a - a) * second[k] + (t * t * t - t) * second[k + 1]) * h * h / 6.0;
                }
            }
            // Rounding then clamping is needed because the spline can overshoot 0 or 255 between
            // points.
            lut[x] = clamp((int) Math.round(y));
        }
        return lut;
    }

    /** Second derivatives of the natural cubic spline (zero at both ends). */
    private static double[] secondDerivatives(double[] xs, double[] ys) {
        int n = xs.length;
        double[] y2 = new double[n];
        double[] u = new double[n];
        // Forward sweep of the tridiagonal system; y2[0] and u[0] stay 0, which gives the natural
        // end.
        for (int i = 1; i < n - 1; i++) {
            double span = xs[i + 1] - xs[i - 1];
            double left = xs[i] - xs[i - 1];
            double right = xs[i + 1] - xs[i];
            // Coincident x values would divide by zero, so that point keeps a y2 and u of 0.
            if (span == 0 || left == 0 || right == 0) {
                continue;
            }
            double sig = left / span;
            double p = sig * y2[i - 1] + 2.0;
            y2[i] = (sig - 1.0) / p;
            double d = (ys[i + 1] - ys[i]) / right - (ys[i] - ys[i - 1]) / left;
            u[i] = (6.0 * d / span - sig * u[i - 1]) / p;
        }
        for (int k = n - 2; k >= 0; k--) {
            // Back-substitution; y2[n - 1] stays 0, so both ends have zero curvature.
            y2[k] = y2[k] * y2[k + 1] + u[k];
        }
        return y2;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
