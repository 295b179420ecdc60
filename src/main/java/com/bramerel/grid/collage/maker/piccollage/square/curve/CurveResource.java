/*
 * A preset tone curve held as four CurveData objects listed RGB, red, green, blue. From them it
 * can build a ToneCurveFilter and render a preview of it on a bitmap. BitmapSaveCallback caches
 * the preview in resultBitmap, and later requests get that bitmap at once while it is not
 * recycled. rebuildFilter has to run before a preview can be made, because applyToBitmap does
 * nothing when there is neither a cached result nor a filter.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.instafilter.FilterProcessor;
import org.galmerix.lib.filter.gpu.adjust.ToneCurveFilter;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.BitmapLoadListener;

import com.bramerel.grid.collage.maker.piccollage.listener.ErrorListener;

public class CurveResource extends BMWBRes implements ErrorListener {
    private ToneCurveFilter filter;
    /**
     * CurveAdjustBar.applyCurveResource reads indexes 0 to 3 of this list as RGB, red, green,
     * blue.
     */
    private List<CurveData> curveList = new ArrayList<CurveData>(4);
    private CurveData rgbCurve;
    private CurveData redCurve;
    private CurveData greenCurve;
    private CurveData blueCurve;

    Bitmap resultBitmap;

    public CurveResource() {
        rgbCurve = new CurveData(AdjustCurveTouchView.CurveColor.RGB);
        redCurve = new CurveData(AdjustCurveTouchView.CurveColor.Red);
        greenCurve = new CurveData(AdjustCurveTouchView.CurveColor.Green);
        blueCurve = new CurveData(AdjustCurveTouchView.CurveColor.Blue);
        curveList.clear();
        curveList.add(rgbCurve);
        curveList.add(redCurve);
        curveList.add(greenCurve);
        curveList.add(blueCurve);
    }

    /**
     * The filter gets fixed-length arrays of the current points, so points added to a curve later
     * are not included until this runs again.
     */
    public void rebuildFilter() {
        filter = new ToneCurveFilter();
        filter.setRgbCurvePoints(rgbCurve.getPointsArray());
        filter.setRedCurvePoints(redCurve.getPointsArray());
        filter.setGreenCurvePoints(greenCurve.getPointsArray());
        filter.setBlueCurvePoints(blueCurve.getPointsArray());
    }

    public List<CurveData> getCurves() {
        return curveList;
    }

    // Returns the cached result if still valid, otherwise filters the target bitmap
    public void applyToBitmap(Bitmap target, BitmapLoadListener resultCallback) {
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultCallback.onBitmapLoaded(resultBitmap);
        } else {
            // The lock on the target bitmap is held only while filterForPreview is being called.
            // Any Throwable from that call is caught and ignored.
            try {
                synchronized (target) {
                    if (filter != null) {
                        FilterProcessor.filterForPreview(target, filter,
                                new BitmapSaveCallback(this, resultCallback));
                    }
                }
            } catch (Throwable e) {
            }
        }
    }
}
