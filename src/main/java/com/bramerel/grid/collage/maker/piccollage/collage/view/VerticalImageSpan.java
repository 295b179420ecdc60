package com.bramerel.grid.collage.maker.piccollage.collage.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span that centers its drawable vertically within the line box and sizes the line's font
 * metrics around the drawable's middle.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // This centers the drawable between top and bottom. With top 0, bottom 60 and a drawable
        // 40 tall, the shift is (60 - 40) / 2 + 0 = 10.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        // Moves ascent and top above the middle and descent and bottom below it, offset by a
        // quarter of the font height. A drawable 40 tall with a font 48 tall gives 20 and 12, so
        // ascent and top are -32 and descent and bottom are 8. The returned width is the right
        // edge of the bounds.
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.bottom - pfm.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            int halfFontHeight = fontHeight / 4;
            int distance = centerY - halfFontHeight;
            int drMarginY = -(centerY + halfFontHeight);
            fm.ascent = drMarginY;
            fm.top = drMarginY;
            fm.bottom = distance;
            fm.descent = distance;
        }
        return rect.right;
    }
}
