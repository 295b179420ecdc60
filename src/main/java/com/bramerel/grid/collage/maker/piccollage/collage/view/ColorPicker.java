/*
 * Samples the pixel color under a movable touch pointer and reports it to listeners. The
 * constructor registers this object as the pointer view's move listener, so each drag runs through
 * onPointMove into updateColorAt. A caller sets the source bitmap and listeners, then shows the
 * picker, which loads the straw icon on first use, centers the pointer and reports the center
 * color. Hiding recycles both the source bitmap and the icon, so a new source bitmap is needed
 * before the next show can sample anything.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;

import org.galmerix.lib.bitmap.BitmapUtil;
import org.galmerix.lib.widget.pointer.BMTouchPointView;

public class ColorPicker implements BMTouchPointView.OnPointMoveListener {

    private Context context;

    private BMTouchPointView pointView;

    private Bitmap sourceBitmap = null;

    /**
     * The size is cached separately so that clamping in updateColorAt still has bounds after the
     * bitmap is recycled.
     */
    private int sourceWidth;

    private int sourceHeight;

    private View sourceView = null;

    private PickerVisibilityListener visibilityListener;

    private PixelColorListener colorListener;

    private float pointX;

    private float pointY = 0.0f;

    private String strawIconPath = "ui/colorstraw.png";

    private Bitmap pointerIconBitmap = null;

    public ColorPicker(Context aContext, BMTouchPointView aPointView) {
        context = aContext;
        pointView = aPointView;
        pointView.setListener(this);
    }

    /**
     * Recycles the source bitmap and nulls the field, so a second call finds null and does
     * nothing.
     */
    private void recycleSourceBitmap() {
        if (sourceBitmap != null) {
            synchronized (sourceBitmap) {
                if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    sourceBitmap.recycle();
                    sourceBitmap = null;
                }
            }
        }
    }

    /**
     * Any previous bitmap is recycled first, so the picker takes ownership of the one passed in.
     * aBitmap must be non-null because its size is read at once.
     */
    public void setSourceBitmap(Bitmap aBitmap) {
        recycleSourceBitmap();

        sourceBitmap = aBitmap;
        sourceWidth = sourceBitmap.getWidth();
        sourceHeight = sourceBitmap.getHeight();
    }

    public void setListeners(PickerVisibilityListener aPickerVisibilityListener,
                             PixelColorListener aPixelColorListener) {
        visibilityListener = aPickerVisibilityListener;
        colorListener = aPixelColorListener;
    }

    public void setPickerVisible(Boolean aVisible) {
        // The icon is loaded only while the field is null, which is true on first use and again
        // after hiding recycled it.
        if (pointerIconBitmap == null) {
            pointerIconBitmap = BitmapUtil.getImageFromAssets(context.getResources(), strawIconPath);
            DisplayMetrics disMetrics = context.getResources().getDisplayMetrics();
            // For example, density 3.0 gives a factor of 2.0, so a 48 px wide icon passes (int)(96
            // + 0.5) = 96 as the width.
            float density = disMetrics.density / 1.5f;
            Bitmap pointerIconScaledBitmap = BitmapUtil.scaleBitmap(pointerIconBitmap,
                                                     (int)(pointerIconBitmap.getWidth() * density + 0.5f));
            // The unscaled icon is recycled only when scaling returned a different object, so the
            // bitmap that is kept is never freed.
            if (pointerIconBitmap != pointerIconScaledBitmap) {
                pointerIconBitmap.recycle();
            }
            pointerIconBitmap = pointerIconScaledBitmap;

            pointView.setPointerIcon(pointerIconBitmap);
        }

        if (aVisible) {
            pointView.setVisibility(View.VISIBLE);
            pointView.showPointer = true;
            // Integer division centers the pointer: a width of 101 gives 50.
            pointX = sourceWidth / 2;
            pointY = sourceHeight / 2;
            pointView.setPoint(pointX, pointY);
            pointView.invalidate();

            if (visibilityListener != null) {
                visibilityListener.onPickerVisibilityChanged(true);
            }

            // The first report on show passes forceUpdate as true, while drag updates pass false.
            updateColorAt(pointX, pointY, true);

        } else {
            pointView.setVisibility(View.INVISIBLE);
            pointView.showPointer = false;

            recycleSourceBitmap();
            recyclePointerIcon();
            if (visibilityListener != null) {
                visibilityListener.onPickerVisibilityChanged(false);
            }
        }
    }

    public void updateColorAt(float aX, float aY, boolean forceUpdate) {
        pointView.setPoint(aX, aY);
        pointView.invalidate();

        // The cast truncates and is then clamped into the bitmap: with a width of 200, x = 250.7
        // becomes 199 and x = -3.2 becomes 0.
        int tempX = (int)aX;
        int tempY = (int)aY;
        if (tempX < 0) {
            tempX = 0;
        }

        if (tempY < 0) {
            tempY = 0;
        }

        if (tempX >= sourceWidth) {
            tempX = sourceWidth - 1;
        }
        if (tempY >= sourceHeight) {
            tempY = sourceHeight - 1;
        }

        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            int color = sourceBitmap.getPixel(tempX, tempY);
            pointView.setPointerColor(color);
            // A color of 0 still tints the pointer but is not sent to the listener.
            if (color != 0) {
                if (colorListener != null) {
                    colorListener.onPixelColor(color, forceUpdate);
                }
            }
        } else if (sourceView != null) {
            // The drawing cache is turned on only around this read. This branch reports every
            // color, including 0.
            sourceView.setDrawingCacheEnabled(true);
            Bitmap cacheBitmap = sourceView.getDrawingCache();
            if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                int color = cacheBitmap.getPixel(tempX, tempY);
                pointView.setPointerColor(color);
                if (colorListener != null) {
                    colorListener.onPixelColor(color, forceUpdate);
                }
            }

            sourceView.setDrawingCacheEnabled(false);
        }
    }

    private void recyclePointerIcon() {
        if (pointerIconBitmap != null) {
            synchronized (pointerIconBitmap) {
                if (pointerIconBitmap != null && !pointerIconBitmap.isRecycled()) {
                    pointerIconBitmap.recycle();
                    pointerIconBitmap = null;
                }
            }
        }
    }

    @Override
    public void onPointMove(float aX, float aY) {
        updateColorAt(aX, aY, false);
    }

    public interface PickerVisibilityListener {

        public void onPickerVisibilityChanged(Boolean aVisible);
    }

    public interface PixelColorListener {

        public void onPixelColor(int aColor, boolean forceUpdate);
    }
}
