/*
 * Image view that can draw a rectangular stroke after its normal drawing. The border is off by
 * default, and its colour, width and visibility are changed through setters. None of the setters
 * triggers a redraw, so a caller must invalidate the view before a change shows.
 */
package com.dordetra.bcollage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BorderImageView extends ImageView {
    int borderColor = Color.GRAY;
    float borderWidth = 2;

    Paint borderPaint = new Paint();
    RectF borderRect = new RectF();

    boolean showBorder = false;

    @Override
    protected void onDraw(Canvas cv) {
        try {
            super.onDraw(cv);

            if (showBorder) {
                borderRect.left = 0;
                borderRect.top = 0;
                // The right and bottom edges are pulled in by the stroke width: with width 2 on a
                // 100 by 50 view the rectangle runs from 0 to 98 and from 0 to 48, and the stroke
                // is centred on those lines.
                borderRect.right = getWidth() - borderWidth;
                borderRect.bottom = (getHeight() - borderWidth);


                borderPaint.setColor(borderColor);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(borderWidth);
                cv.drawRect(borderRect, borderPaint);
            }
        } catch (Throwable e) {
        }
    }

    public BorderImageView(Context context) {
        super(context);
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }
}
