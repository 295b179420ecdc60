/*
 * Draws a circular progress ring with the percentage in the middle, plus up to two non-empty hint
 * lines above and below it. A full ring in a fixed colour lies under a coloured arc whose sweep is
 * progress out of maxProgress. setProgress redraws from the UI thread and setProgressNotInUiThread
 * from any thread. The other setters only store their values, which appear on the next redraw.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private final Context context;
    private final RectF arcBounds;
    private final Paint paint;
    private final int strokeWidth = 8;
    private int maxProgress = 100, progress = 0;
    private String hint1, hint2;
    private final int borderWidth = 2;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.arcBounds = new RectF();
        this.paint = new Paint();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public String getmTxtHint1() {
        return hint1;
    }

    public String getmTxtHint2() {
        return hint2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth(), h = getHeight();
        // A non-square view is drawn in a min×min square from the top-left, e.g. 200×150 gives
        // 150×150.
        if (w != h) {
            int min = Math.min(w, h);
            w = min;
            h = min;
        }
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(2131099687));

        canvas.drawColor(Color.TRANSPARENT);

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        // Insets by half the 8 px stroke (integer 4) so the stroke stays inside the square; for
        // 150 px the bounds run from 4 to 146.
        arcBounds.left = strokeWidth / 2;
        arcBounds.top = strokeWidth / 2;
        arcBounds.right = w - strokeWidth / 2;
        arcBounds.bottom = h - strokeWidth / 2;
        paint.setColor(Color.parseColor("#ffdcdcdc"));
        canvas.drawArc(arcBounds, -90, 360, false, paint);
        paint.setColor(getResources().getColor(2131099687));
        // Start angle -90 begins at twelve o'clock and sweeps clockwise; progress 25 of 100 gives
        // 90 degrees. maxProgress must not be zero, since the float division then yields Infinity
        // or NaN.
        canvas.drawArc(arcBounds, -90, ((float) progress / maxProgress) * 360, false, paint);

        paint.setStrokeWidth(borderWidth);

        String txt = progress + "%";
        int textsize = h / 4;
        paint.setTextSize(textsize);
        int txtWitdth = (int) paint.measureText(txt, 0, txt.length());

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(2131099687));
        // Text size is h/4 and x centres the measured width; the baseline sits half a text size
        // below the middle, so h=150 gives size 37 and baseline 93.
        canvas.drawText(txt, w / 2 - txtWitdth / 2, h / 2 + textsize / 2, paint);

        if (!TextUtils.isEmpty(hint1)) {
            paint.setStrokeWidth(borderWidth);

            txt = hint1;
            textsize = h / 8;
            paint.setTextSize(textsize);
            paint.setColor(getResources().getColor(2131099687));
            txtWitdth = (int) paint.measureText(txt, 0, txt.length());

            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(txt, w / 2 - txtWitdth / 2, h / 4 + textsize / 2, paint);
        }
        if (!TextUtils.isEmpty(hint2)) {
            paint.setStrokeWidth(borderWidth);
            txt = hint2;
            textsize = h / 8;
            paint.setTextSize(textsize);
            txtWitdth = (int) paint.measureText(txt, 0, txt.length());

            paint.setStyle(Paint.Style.FILL);
            // hint2 sets no colour of its own and keeps the one set last for the text above it.
            canvas.drawText(txt, w / 2 - txtWitdth / 2, h * 3 / 4 + textsize / 2, paint);
        }
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setmTxtHint1(String hint) {
        hint1 = hint;
    }

    public void setmTxtHint2(String hint2) {
        this.hint2 = hint2;
    }
}
