/*
 * Checks the CPU blur on a 20 by 4 image that is white on the left half and black on the right.
 * Radius 0 must give null. Radius 6 with the flag true must return the same bitmap object, blurred
 * in place.
 */
package org.galmerix.lib.filter.cpu.blur;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FastBlurFilterTest {

    @Test
    public void blurSpreadsAnEdgeReusesAMutableBitmapAndGivesNullBelowRadiusOne() {
        Bitmap half = Bitmap.createBitmap(20, 4, Bitmap.Config.ARGB_8888);
        half.eraseColor(Color.WHITE);
        for (int x = 10; x < 20; x++) {
            for (int y = 0; y < 4; y++) {
                half.setPixel(x, y, Color.BLACK);
            }
        }
        assertNull(BlurFilter.blur(half, 0, true));
        Bitmap blurred = BlurFilter.blur(half, 6, true);
        assertSame(half, blurred);
        // Column 9 sits just left of the edge, so blurring must leave it part-way between white
        // and black.
        int nearEdge = Color.red(blurred.getPixel(9, 2));
        assertTrue(nearEdge > 60 && nearEdge < 220);
        // Column 0 is 10 columns from the first black one, beyond radius 6, so it must stay pure
        // white.
        assertEquals(Color.WHITE, blurred.getPixel(0, 2));
    }
}
