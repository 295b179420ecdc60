/*
 * Holds one rendered border bitmap together with its four margins, which
 * BorderRenderer.buildBorderResult has already converted from reference-canvas pixels to pixels of
 * the requested image size; the fields are public and are also exposed through getters.
 */
package com.bramerel.grid.collage.maker.piccollage.square.border;

import android.graphics.Bitmap;

import com.bramerel.grid.collage.maker.piccollage.callback.Callback;

public class BorderBitmapResult implements Callback{
    /**
     * Null when every rendering attempt in buildBorderResult ran out of memory.
     */
    public Bitmap bitmap;

    public int leftMargin;

    public int rightMargin;

    public int topMargin;

    public int bottomMargin;

    public BorderBitmapResult(Bitmap bitmap, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        this.bitmap = bitmap;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }
}
