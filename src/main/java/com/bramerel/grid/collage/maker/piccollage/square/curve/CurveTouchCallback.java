/*
 * Keeps the preview in step with the curve editor. Each time a curve changes, its points go into
 * the channel of the bar's shared ToneCurveFilter that matches its color tag. The GPU preview is
 * then asked to render again.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

class CurveTouchCallback implements AdjustCurveTouchView.CurveTouchListener {
    final CurveAdjustBar bar;

    CurveTouchCallback(CurveAdjustBar curveAdjustBar) {
        this.bar = curveAdjustBar;
    }

    @Override
    public void onCurveChanged(CurveData curve) {
        AdjustCurveTouchView.CurveColor curColor = curve.getColor();
        // A curve whose color matches none of the four branches leaves the filter unchanged but
        // still triggers a render.
        if (curColor == AdjustCurveTouchView.CurveColor.RGB) {
            bar.filter.setRgbCurvePoints(curve.getPointsArray());
        } else if (curColor == AdjustCurveTouchView.CurveColor.Red) {
            bar.filter.setRedCurvePoints(curve.getPointsArray());
        } else if (curColor == AdjustCurveTouchView.CurveColor.Green) {
            bar.filter.setGreenCurvePoints(curve.getPointsArray());
        } else if (curColor == AdjustCurveTouchView.CurveColor.Blue) {
            bar.filter.setBlueCurvePoints(curve.getPointsArray());
        }
        bar.imageView.requestRender();
    }
}
