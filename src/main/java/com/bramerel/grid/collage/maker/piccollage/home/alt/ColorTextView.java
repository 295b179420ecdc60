/*
 * TextView that paints a solid band in its current colour across the lower middle of the view,
 * then draws the text over it.
 */
package com.bramerel.grid.collage.maker.piccollage.home.alt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ColorTextView extends AppCompatTextView {
    /**
     * Default band colour, used until setColor is called.
     */
    private int color = -65536;
    private Paint paint = new Paint();

    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(color);
        // The band spans the full width from 7/12 to 5/6 of the height; for a 120 px tall view
        // that is rows 70 to 100.
        Rect rect = new Rect(0, getHeight() * 7 / 12, getWidth(), getHeight() * 5 / 6);
        canvas.drawRect(rect, paint);
        // The band is drawn before the text so the text sits on top of it.
        super.onDraw(canvas);
    }

    /**
     * invalidate schedules onDraw again so the band repaints in the new colour.
     */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
