/*
 * Checks that a ColorPicker attached to a BMTouchPointView reports, for each move of the pointer,
 * the colour of the source pixel under it. The test uses a red 10x10 bitmap with one blue corner.
 * It sends one move inside the bitmap and one far outside it, and expects red and then blue.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.widget.pointer.BMTouchPointView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Dragging the pointer samples the source bitmap under it, clamped into the bitmap.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {

    @Test
    public void dragReportsThePixelUnderThePointer() {
        Context context = RuntimeEnvironment.getApplication();
        BMTouchPointView pointView = new BMTouchPointView(context);
        // The picker is built on the point view, so touch events dispatched to the view reach the
        // picker's listener.
        ColorPicker picker = new ColorPicker(context, pointView);
        Bitmap source = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // The only blue pixel is the top-right corner, x 9 and y 0. A clamped out-of-range point
        // can land on it.
        source.setPixel(9, 0, Color.BLUE);
        picker.setSourceBitmap(source);
        final List<Integer> colors = new ArrayList<Integer>();
        // Only the pixel-colour listener is set. The first listener is null.
        picker.setListeners(null, new ColorPicker.PixelColorListener() {
            public void onPixelColor(int aColor, boolean forceUpdate) {
                colors.add(aColor);
            }
        });
        // The pointer flag is set directly before any touch is sent.
        pointView.showPointer = true;

        touch(pointView, 4, 4);
        // (50, -3) lies outside the 10x10 bitmap. Clamping gives x 9 and y 0, the blue pixel.
        touch(pointView, 50, -3);

        // Each move gives exactly one report, so two moves must give two colours in order.
        assertEquals(2, colors.size());
        assertEquals(Color.RED, (int) colors.get(0));
        assertEquals(Color.BLUE, (int) colors.get(1));
    }

    private static void touch(BMTouchPointView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_MOVE with down time and event time both now and no meta state. It is
        // recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
