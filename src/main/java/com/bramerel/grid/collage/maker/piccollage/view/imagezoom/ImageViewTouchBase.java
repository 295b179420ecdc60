package com.bramerel.grid.collage.maker.piccollage.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that places its bitmap with a matrix: a base matrix fits the bitmap into the view
 * by the display type, and a user matrix on top of it holds the zoom and the move.
 */
public class ImageViewTouchBase extends ImageView {

    /**
     * FIT_TO_SCREEN shows the whole bitmap inside the view; FILL_SCREEN covers the view with it
     * and crops what is outside.
     */
    public enum DisplayType {
        FIT_TO_SCREEN, FILL_SCREEN
    }

    protected final Matrix baseMatrix = new Matrix();
    protected final Matrix userMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    protected Bitmap bitmap;
    private DisplayType displayType = DisplayType.FIT_TO_SCREEN;

    public ImageViewTouchBase(Context context) {
        super(context);
        // Only the MATRIX scale type makes the image matrix take effect; the other scale types
        // place the bitmap themselves.
        setScaleType(ScaleType.MATRIX);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows a new bitmap with the user zoom and move cleared.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        // Unlike setBitmapKeepMatrix, a new bitmap here starts at the fitted place.
        userMatrix.reset();
        setBitmapKeepMatrix(bm);
    }

    protected void setBitmapKeepMatrix(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        // The base fit depends on the bitmap size, so it is rebuilt for each bitmap; the user
        // matrix is left as it is.
        updateBaseMatrix();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        userMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The fit depends on the view size, so it is rebuilt after every layout.
        updateBaseMatrix();
    }

    protected void updateBaseMatrix() {
        baseMatrix.reset();
        int vw = getWidth();
        int vh = getHeight();
        // Without a bitmap, or before the view has a size, the base stays the identity.
        if (bitmap != null && !bitmap.isRecycled() && vw > 0 && vh > 0) {
            float bw = bitmap.getWidth();
            float bh = bitmap.getHeight();
            float sx = vw / bw;
            float sy = vh / bh;
            // Example: a 1000×500 view and a 2000×2000 bitmap give sx 0.5 and sy 0.25; FIT takes
            // 0.25 (500×500, shifted 250 right), FILL takes 0.5 (1000×1000, shifted 250 up).
            float s = displayType == DisplayType.FIT_TO_SCREEN ? Math.min(sx, sy) : Math.max(sx, sy);
            baseMatrix.postScale(s, s);
            baseMatrix.postTranslate((vw - bw * s) / 2.0f, (vh - bh * s) / 2.0f);
        }
        applyMatrix();
    }

    protected void applyMatrix() {
        setImageMatrix(getImageViewMatrix());
        invalidate();
    }

    /**
     * The matrix that maps bitmap pixels to view pixels.
     */
    public Matrix getImageViewMatrix() {
        // The base is applied first and the user matrix after it, so zoom pivots and moves are in
        // view pixels.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(userMatrix);
        // This is one shared matrix that the next call overwrites; copy it to keep it.
        return displayMatrix;
    }

    /**
     * The user zoom on top of the fitted size; 1 means as fitted.
     */
    public float getScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        // This is the length of the first column, so a rotation leaves it unchanged: s at angle θ
        // gives s·cosθ and s·sinθ, whose length is s.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /**
     * Multiplies the zoom by factor around the view centre.
     */
    public void postScale(float factor) {
        userMatrix.postScale(factor, factor, getWidth() / 2.0f, getHeight() / 2.0f);
        applyMatrix();
    }

    public void zoomTo(float scale) {
        float current = getScale();
        // A zero scale cannot be divided into, so zoomTo then does nothing.
        if (current > 0) {
            postScale(scale / current);
        }
    }

    public void postTranslate(float dx, float dy) {
        userMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    public void postRotate(float degrees, float px, float py) {
        userMatrix.postRotate(degrees, px, py);
        applyMatrix();
    }

    /**
     * Where the bitmap lies in view pixels, or an empty rect without a bitmap.
     */
    public RectF getBitmapRect() {
        RectF rect = new RectF();
        if (bitmap != null) {
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // When rotated, mapRect gives the axis-aligned bounds of the turned bitmap.
            getImageViewMatrix().mapRect(rect);
        }
        return rect;
    }

    /**
     * Clears the user zoom and move, back to the fitted place.
     */
    public void resetUserMatrix() {
        userMatrix.reset();
        applyMatrix();
    }
}
