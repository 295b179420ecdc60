package com.bramerel.grid.collage.maker.piccollage.square.slimbody;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bramerel.grid.collage.maker.piccollage.square.WarpBar;

/**
 * The slim tool: a vertical strip of the photo (by default its middle, where the body is) is made
 * narrower and the sides widen to keep the photo's width. Dragging across the preview marks the
 * strip; the slider sets how much narrower it gets, up to a third. Apply hands the photo on.
 */
public class SlimBodyBar extends WarpBar {
    /** The strip loses up to this share of its width at full slider. */
    static final float MAX_SLIM = 0.33f;

    float stripLeft = 0.3f;
    float stripRight = 0.7f;

    public SlimBodyBar(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    protected Bitmap warp(Bitmap source) {
        // At full slider the factor is 1 - 0.33 = 0.67, so the strip keeps 67% of its width.
        return slim(source, stripLeft, stripRight, 1.0f - amount * MAX_SLIM);
    }

    @Override
    protected void mark(float from, float to) {
        stripLeft = from;
        stripRight = to;
    }

    @Override
    protected float shareAt(float[] point) {
        // Slimming keeps the width, so preview x maps straight to a share of the unwarped width.
        return Math.max(0.0f, Math.min(1.0f, point[0] / preview.getWidth()));
    }

    /**
     * The photo with the columns between left and right (shares of the width) drawn factor times
     * as wide, centred where they were; the columns on either side widen by the same amount, so the
     * width stays.
     */
    public static Bitmap slim(Bitmap source, float left, float right, float factor) {
        int w = source.getWidth();
        int h = source.getHeight();
        int x0 = Math.round(Math.min(left, right) * w);
        int x1 = Math.round(Math.max(left, right) * w);
        // Each side widens by d. For example, w = 480 with strip 0.3..0.7 gives x0 = 144 and x1 =
        // 336; factor 0.67 gives d = round(192 * 0.33 / 2) = 32, so the strip is drawn 176..304.
        int d = Math.round((x1 - x0) * (1.0f - factor) / 2.0f);
        // An empty strip, a change under a pixel, or a strip touching either edge returns an
        // unchanged copy, since a side of zero width cannot widen.
        if (x1 - x0 <= 0 || d == 0 || x0 <= 0 || x1 >= w) {
            // Even the unchanged result is a new, mutable bitmap, so callers can always recycle
            // what they get.
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, new Rect(0, 0, x0, h), new Rect(0, 0, x0 + d, h), paint);
        canvas.drawBitmap(source, new Rect(x0, 0, x1, h), new Rect(x0 + d, 0, x1 - d, h), paint);
        canvas.drawBitmap(source, new Rect(x1, 0, w, h), new Rect(x1 - d, 0, w, h), paint);
        return out;
    }
}
