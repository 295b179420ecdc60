/*
 * Draws a rule-of-thirds crop frame: an outline rectangle, two vertical and two horizontal lines
 * at the thirds, a corner image at each of the four corners, and, when showHandles is set, four
 * edge handles at the midpoints of the grid edges. setBounds(Rect) widens the given rect by half a
 * corner on each side, and draw insets by the same amount, so the grid sits on the caller's rect
 * while the corners straddle it. The size getters report the intrinsic sizes of the loaded images.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bramerel.grid.collage.maker.piccollage.R;

/**
 * Draw the crop grid on the image
 */
public class CropGridDrawable extends Drawable {
    
    private Drawable cornerDrawable;
    private Drawable verticalHandle;
    private Drawable horizontalHandle;
    /**
     * Starts false, so draw paints only the frame, grid and corners until setShowHandles(true) is
     * called.
     */
    private boolean showHandles = false;
    private Paint paint = new Paint();
    private Context context;

    /**
     * constructor
     */
    public CropGridDrawable(Context context) {
        this.paint.setARGB(200, 50, 50, 50);
        this.paint.setStrokeWidth(1);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        // setColor replaces all four channels set by setARGB above, so the unfilled, anti-aliased
        // one-pixel lines are drawn opaque white.
        this.paint.setColor(Color.WHITE);
        this.context = context;
        // Runs after the context field is stored because loadDrawables reads it; draw and every
        // size getter depend on the three drawables it assigns.
        this.loadDrawables();
    }

    /** Loads the drawables from resources */
    private void loadDrawables() {
        this.cornerDrawable = context.getResources().getDrawable(
                R.drawable.drawable_crop);
        this.horizontalHandle = context.getResources().getDrawable(
                R.drawable.drawable_horizontal);
        this.verticalHandle = context.getResources().getDrawable(
                R.drawable.drawable_vertical);
    }

    /** The height of the corner drawable */
    public int cornerHeight() {
        return this.cornerDrawable.getIntrinsicHeight();
    }

    /** The width of the corner drawable */
    public int cornerWidth() {
        return this.cornerDrawable.getIntrinsicWidth();
    }

    /** The height of the horizontal handle */
    public int horizontalHandleHeight() {
        return this.horizontalHandle.getIntrinsicHeight();
    }

    /** The width of the horizontal handle */
    public int horizontalHandleWidth() {
        return this.horizontalHandle.getIntrinsicWidth();
    }

    /** Draws the drawable to a canvas */
    @Override
    public void draw(Canvas canvas) {
        int left = this.getBounds().left;
        int top = this.getBounds().top;
        int right = this.getBounds().right;
        int bottom = this.getBounds().bottom;

        // grid area, inset by half a corner on each side
        int gridLeft = left + this.cornerDrawable.getIntrinsicWidth() / 2;
        int gridTop = top + this.cornerDrawable.getIntrinsicHeight() / 2;
        int gridRight = right - this.cornerDrawable.getIntrinsicWidth() / 2;
        int gridBottom = bottom - this.cornerDrawable.getIntrinsicHeight() / 2;

        // Example: with a 40-pixel corner and bounds spanning 80..320, gridLeft is 100 and width
        // is 200, so integer division puts the vertical lines at 166 and 233.
        int width = gridRight - gridLeft;
        int height = gridBottom - gridTop;

        // draw center rect
        Rect centerRect = new Rect(gridLeft, gridTop, gridRight, gridBottom);
        canvas.drawRect(centerRect, this.paint);

        // vertical lines
        canvas.drawLine(gridLeft + (width / 3), gridTop, gridLeft + (width / 3), gridBottom,
                this.paint);
        // Multiplying before dividing gives an offset of 133 for width 200, not twice the rounded
        // first offset (132).
        canvas.drawLine(gridLeft + width * 2 / 3, gridTop, gridLeft + width * 2 / 3,
                gridBottom, this.paint);

        // horizontal lines
        canvas.drawLine(gridLeft, gridTop + (height / 3), gridRight, gridTop + (height / 3),
                this.paint);
        canvas.drawLine(gridLeft, gridTop + height * 2 / 3, gridRight, gridTop
                + height * 2 / 3, this.paint);

        // top left corner
        this.cornerDrawable.setBounds(left, top, left
                + this.cornerDrawable.getIntrinsicWidth(), top
                + this.cornerDrawable.getIntrinsicHeight());
        this.cornerDrawable.draw(canvas);

        // top right corner
        this.cornerDrawable.setBounds(right
                - this.cornerDrawable.getIntrinsicWidth(), top, right, top
                + this.cornerDrawable.getIntrinsicHeight());
        this.cornerDrawable.draw(canvas);

        // bottom left corner
        this.cornerDrawable.setBounds(left, bottom
                - this.cornerDrawable.getIntrinsicHeight(), left
                + this.cornerDrawable.getIntrinsicWidth(), bottom);
        this.cornerDrawable.draw(canvas);

        // bottom right corner
        this.cornerDrawable.setBounds(right
                - this.cornerDrawable.getIntrinsicWidth(), bottom
                - this.cornerDrawable.getIntrinsicHeight(), right, bottom);
        // One corner drawable serves all four corners, so each draw relies on the setBounds just
        // before it; afterwards it keeps the bottom-right bounds.
        this.cornerDrawable.draw(canvas);

        // Each handle is centred on an edge midpoint and spans two thirds of the handle's
        // intrinsic size, a third on each side of the centre and of the edge line.
        if (this.showHandles) {
            // Draw the horizontal handle on the sides
            int centerX = (gridLeft + gridRight) / 2;
            int centerY = (gridTop + gridBottom) / 2;
            this.horizontalHandle
                    .setBounds(
                            centerX - (this.horizontalHandleWidth() / 3),
                            gridTop - (this.horizontalHandleHeight() / 3),
                            centerX + (this.horizontalHandleWidth() / 3),
                            gridTop + (this.horizontalHandleHeight() / 3));
            this.horizontalHandle.draw(canvas);
            this.horizontalHandle
                    .setBounds(
                            centerX - (this.horizontalHandleWidth() / 3),
                            gridBottom - (this.horizontalHandleHeight() / 3),
                            centerX + (this.horizontalHandleWidth() / 3),
                            gridBottom + (this.horizontalHandleHeight() / 3));
            this.horizontalHandle.draw(canvas);

            // Draw the vertical handle on the sides
            this.verticalHandle
                    .setBounds(
                            gridLeft - (this.horizontalHandleHeight() / 3),
                            centerY - (this.horizontalHandleWidth() / 3),
                            gridLeft + (this.horizontalHandleHeight() / 3),
                            centerY + (this.horizontalHandleWidth() / 3));
            // These bounds swap the horizontal handle's width and height, so the vertical handles
            // are sized from horizontalHandle rather than from verticalHandle's own intrinsic
            // size.
            this.verticalHandle.draw(canvas);

            this.verticalHandle
                    .setBounds(
                            gridRight - (this.horizontalHandleHeight() / 3),
                            centerY - (this.horizontalHandleWidth() / 3),
                            gridRight + (this.horizontalHandleHeight() / 3),
                            centerY + (this.horizontalHandleWidth() / 3));
            this.verticalHandle.draw(canvas);
        }
    }

    /** Is the drawable showing the handles at the moment */
    public boolean isShowHandles() {
        return this.showHandles;
    }

    /** Sets the bounds of the drawable */
    @Override
    public void setBounds(Rect bounds) {
        // Example: rect 100,100,300,200 with 40x40 corners becomes 80,80,320,220. Only this Rect
        // overload widens the bounds; the four-int setBounds passes through unchanged.
        Rect rect = new Rect(bounds.left - (this.cornerWidth() / 2),
                bounds.top - (this.cornerHeight() / 2), bounds.right
                        + (this.cornerWidth() / 2), bounds.bottom
                        + (this.cornerHeight() / 2));

        super.setBounds(rect);
    }

    /** Shows or hides the handles */
    public void setShowHandles(boolean showHandles) {
        this.showHandles = showHandles;
    }

    /**
     * Alpha requests are ignored; the paint and the child drawables keep their own alpha.
     */
    @Override
    public void setAlpha(int arg0) {
        // not supported
    }

    @Override
    public void setColorFilter(ColorFilter arg0) {
        // not supported
    }

    @Override
    public int getOpacity() {
        // 0 is the value of PixelFormat.UNKNOWN.
        return 0;
    }
}
