package org.galmerix.lib.render.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Something the sticker canvas holds: a picture in its own pixel coordinates (0..width,
 * 0..height), drawn through the matrix of the holder that places it. A locked sticker belongs to
 * the layout: the finger cannot pick it and it is not counted as one the user added.
 */
public abstract class Sticker {

    /** Width of the view the sticker was made for. */
    protected final int screenWidth;
    private boolean locked;

    public Sticker(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * May return null; getWidth, getHeight and draw all treat null as nothing to show.
     */
    public abstract Bitmap getBitmap();

    /**
     * A sticker without a bitmap measures 0 by 0, so callers that divide by its size must guard
     * against zero.
     */
    public int getWidth() {
        Bitmap bitmap = getBitmap();
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getHeight() {
        Bitmap bitmap = getBitmap();
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Draws the picture through the matrix; a missing or recycled bitmap draws nothing. */
    public void draw(Canvas canvas, Matrix matrix, Paint paint) {
        Bitmap bitmap = getBitmap();
        // Drawing a recycled bitmap throws, so such a sticker is skipped rather than drawn.
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }
}
