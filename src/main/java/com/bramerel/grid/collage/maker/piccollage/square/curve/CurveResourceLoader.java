/*
 * Builds a fixed list of seven tone-curve presets at construction. Each preset is made by filling
 * the four channel curves of a fresh CurveResource from flat x, y arrays and then rebuilding its
 * filter. getResourceList hands out that same list rather than a copy.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.content.Context;
import android.graphics.PointF;

import org.galmerix.lib.resource.BMWBRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The curve tool's presets: the straight line first, then contrast, fade, brighten, darken, warm
 * and cool looks, each a CurveResource with its filter built.
 */
public class CurveResourceLoader {
    private final List<BMWBRes> resources = new ArrayList<BMWBRes>();

    public CurveResourceLoader(Context context) {
        add(context, "Original", null, null, null, null);
        add(context, "Contrast", new float[]{0, 0, 0.25f, 0.18f, 0.75f, 0.82f, 1, 1}, null, null, null);
        add(context, "Fade", new float[]{0, 0.12f, 0.5f, 0.52f, 1, 0.9f}, null, null, null);
        add(context, "Bright", new float[]{0, 0, 0.45f, 0.6f, 1, 1}, null, null, null);
        add(context, "Dark", new float[]{0, 0, 0.55f, 0.4f, 1, 1}, null, null, null);
        add(context, "Warm", null, new float[]{0, 0, 0.5f, 0.58f, 1, 1}, null, new float[]{0, 0, 0.5f, 0.42f, 1, 1});
        add(context, "Cool", null, new float[]{0, 0, 0.5f, 0.42f, 1, 1}, null, new float[]{0, 0, 0.5f, 0.58f, 1, 1});
    }

    /**
     * Each array holds x, y pairs for one channel; null keeps that channel straight.
     */
    private void add(Context context, String name, float[] rgb, float[] red, float[] green, float[] blue) {
        CurveResource resource = new CurveResource();
        resource.setContext(context);
        resource.setName(name);
        resource.setShowText(name);
        List<CurveData> curves = resource.getCurves();
        // Curves 0 to 3 are taken as RGB, red, green and blue, in the order of the parameters.
        setPoints(curves.get(0), rgb);
        setPoints(curves.get(1), red);
        setPoints(curves.get(2), green);
        setPoints(curves.get(3), blue);
        // The filter is rebuilt only after all four channels hold their final points.
        resource.rebuildFilter();
        resources.add(resource);
    }

    private static void setPoints(CurveData curve, float[] pairs) {
        if (pairs == null) {
            return;
        }
        List<PointF> points = curve.getPoints();
        // Existing points are dropped first, so the array alone defines the channel.
        points.clear();
        // Pairs are read while both halves exist, so an odd trailing value is ignored; the
        // Contrast array gives four points: (0,0), (0.25,0.18), (0.75,0.82) and (1,1).
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            points.add(new PointF(pairs[i], pairs[i + 1]));
        }
    }

    public List<BMWBRes> getResourceList() {
        return resources;
    }
}
