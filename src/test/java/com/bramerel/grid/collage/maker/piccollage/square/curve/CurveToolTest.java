/*
 * Drags the middle of the curve view upward on CurveAdjustBar and checks that the bitmap handed
 * back on OK is brighter. The listener is set first, and the bar is measured and laid out at
 * 1080×1920 so its curve view has a size. Synthetic down, move and up events then drag the curve.
 * After the OK click, the test polls the looper until onResult has delivered a bitmap and compares
 * one red pixel before and after.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.square.BitmapResultListener;
import com.bramerel.grid.collage.maker.piccollage.view.SquarePhotos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The curve tool on a real photo: raising the middle of the RGB curve brightens what it applies.
 */
@RunWith(RobolectricTestRunner.class)
public class CurveToolTest {

    /**
     * Builds an event stamped with the current uptime, dispatches it synchronously and recycles
     * it, since obtain hands out pooled events.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void raisingTheCurveBrightensThePhoto() throws Exception {
        Bitmap photo = SquarePhotos.read(RuntimeEnvironment.getApplication());
        final Bitmap[] result = new Bitmap[1];
        CurveAdjustBar bar = new CurveAdjustBar(RuntimeEnvironment.getApplication(), photo);
        bar.setBarViewControlListener(new BitmapResultListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(Bitmap bitmap) {
                result[0] = bitmap;
            }
        });
        // Without measure and layout, getWidth and getHeight are 0 and every touch would land at
        // the origin.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1080, 1920);
        AdjustCurveTouchView curve = bar.curveView;
        float w = curve.getWidth();
        float h = curve.getHeight();
        // Down at the centre, then move to a quarter of the height; view y grows downward, so h /
        // 4 raises the touched point of the curve.
        touch(curve, MotionEvent.ACTION_DOWN, w / 2, h / 2);
        touch(curve, MotionEvent.ACTION_MOVE, w / 2, h / 4);
        touch(curve, MotionEvent.ACTION_UP, w / 2, h / 4);

        bar.findViewById(com.bramerel.grid.collage.maker.piccollage.R.id.bar_ok_btn).performClick();
        // The result isn't there when performClick returns, so this waits up to 300 times 10 ms,
        // idling the main looper, until onResult fills the slot.
        for (int i = 0; i < 300 && result[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(result[0]);
        int before = photo.getPixel(20, 100);
        int after = result[0].getPixel(20, 100);
        // (20, 100) is red in the photo; red and green must each rise by more than 10.
        assertTrue(Color.red(after) > Color.red(before) + 10);
        assertTrue(Color.green(after) > Color.green(before) + 10);
    }
}
