package com.bramerel.grid.collage.maker.piccollage.square.stretch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bramerel.grid.collage.maker.piccollage.square.WarpBar;

/**
 * The stretch tool: a horizontal band of the photo (by default its lower half, where the legs
 * are) is made taller, so the photo gets longer there. Dragging on the preview marks the band; the
 * slider sets how much longer it gets, up to half again. Apply hands the stretched photo on.
 */
public class StretchBar extends WarpBar {
    /** The band grows by up to this share of its height at full slider. */
    static final float MAX_STRETCH = 0.5f;

    float bandTop = 0.5f;
    float bandBottom = 1.0f;

    public StretchBar(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    protected Bitmap warp(Bitmap source) {
        // At full slider the factor is 1.5, so a band of 240 rows becomes 360.
        return stretch(source, bandTop, bandBottom, 1.0f + amount * MAX_STRETCH);
    }

    @Override
    protected void mark(float from, float to) {
        bandTop = from;
        bandBottom = to;
    }

    /**
     * The photo with the rows between top and bottom (shares of the height) drawn factor times as
     * tall; the rows above and below keep their size.
     */
    public static Bitmap stretch(Bitmap source, float top, float bottom, float factor) {
        int w = source.getWidth();
        int h = source.getHeight();
        int y0 = Math.round(Math.min(top, bottom) * h);
        int y1 = Math.round(Math.max(top, bottom) * h);
        int band = y1 - y0;
        // When rounding leaves the height unchanged, an unchanged copy is returned below.
        int grown = Math.round(band * factor);
        if (band <= 0 || grown == band) {
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }
        // Only the band changes size: the output is taller by grown - band rows, or shorter when
        // the factor is below 1.
        Bitmap out = Bitmap.createBitmap(w, h - band + grown, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, new Rect(0, 0, w, y0), new Rect(0, 0, w, y0), paint);
        canvas.drawBitmap(source, new Rect(0, y0, w, y1), new Rect(0, y0, w, y0 + grown), paint);
        canvas.drawBitmap(source, new Rect(0, y1, w, h), new Rect(0, y0 + grown, w, out.getHeight()), paint);
        return out;
    }

    /**
     * Where a touch on the preview falls along the unstretched photo's height, 0..1.
     */
    @Override
    protected float shareAt(float[] point) {
        float shown = preview.getHeight();
        float py = Math.max(0, Math.min(shown, point[1]));
        int h = previewSource.getHeight();
        int y0 = Math.round(bandTop * h);
        // The warped band's height is recovered from the preview's height, since the preview was
        // stretched with this band.
        int grown = preview.getHeight() - h + Math.round((bandBottom - bandTop) * h);
        float source;
        if (py <= y0) {
            source = py;
        } else if (py <= y0 + grown) {
            // Inside the band, the position is scaled back by band / grown. For example, with h =
            // 480, band 0.5..1.0 and factor 1.5, y0 = 240 and grown = 360; py = 500 gives 240 +
            // 260 * 240 / 360 ≈ 413, a share of about 0.86.
            source = y0 + (py - y0) * (bandBottom - bandTop) * h / Math.max(1, grown);
        } else {
            // Below the band, rows are shifted back up by the height the band gained.
            source = py - grown + (bandBottom - bandTop) * h;
        }
        return Math.max(0.0f, Math.min(1.0f, source / h));
    }
}
