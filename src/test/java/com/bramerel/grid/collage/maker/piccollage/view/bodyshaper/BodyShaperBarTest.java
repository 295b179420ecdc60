/*
 * Robolectric tests for the body shaper bar. The first builds a white picture with a black square
 * at its centre, sets the big seek bar to 80 and taps apply. It then idles the main looper until
 * the listener receives a result, and checks that the dark area grew while a corner stayed white.
 * The second checks that each seek bar writes its percentage into its own label.
 */
package com.bramerel.grid.collage.maker.piccollage.view.bodyshaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.square.BitmapResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BodyShaperBarTest {

    /**
     * Keeps the last bitmap handed to the listener; a null means no result yet.
     */
    static class Result implements BitmapResultListener {
        Bitmap bitmap;

        @Override
        public void onCancel() {
        }

        @Override
        public void onResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * Counts pixels whose red channel is below 128, which in a black-and-white picture are the
     * black ones.
     */
    private static int darkPixels(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.red(bitmap.getPixel(x, y)) < 128) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void applyEnlargesTheCentreOfThePicture() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A 41 × 41 picture with a 9 × 9 black square from 16 to 24 around the centre at 20 starts
        // with 81 dark pixels, so more than 100 means the centre was enlarged.
        Bitmap picture = Bitmap.createBitmap(41, 41, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        for (int y = 16; y <= 24; y++) {
            for (int x = 16; x <= 24; x++) {
                picture.setPixel(x, y, Color.BLACK);
            }
        }
        BodyShaperBar bar = new BodyShaperBar(activity, picture);
        Result result = new Result();
        bar.setBarViewControlListener(result);
        bar.bigSeekBar.setProgress(80);
        bar.findViewById(R.id.tools_bar_apply).performClick();
        // Waits at most 200 × 10 ms, about two seconds, idling the main looper each pass so a
        // result delivered there can arrive.
        for (int i = 0; i < 200 && result.bitmap == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result.bitmap);
        assertTrue(darkPixels(result.bitmap) > 100);
        // The corners lie outside the bulge and keep their colour.
        assertEquals(Color.WHITE, result.bitmap.getPixel(0, 0));
    }

    @Test
    public void eachBarShowsItsValueInItsOwnLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BodyShaperBar bar = new BodyShaperBar(activity, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        ((SeekBar) bar.findViewById(R.id.small_seeker_bar)).setProgress(35);
        // Different values, 35 and 60, make sure each label follows its own bar and not the other
        // one.
        bar.bigSeekBar.setProgress(60);
        assertEquals("35%", ((TextView) bar.findViewById(R.id.small_seeker_value_label)).getText().toString());
        assertEquals("60%", ((TextView) bar.findViewById(R.id.big_seeker_value_label)).getText().toString());
    }
}
