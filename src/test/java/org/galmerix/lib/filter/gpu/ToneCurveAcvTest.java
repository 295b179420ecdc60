/*
 * Checks tone curves in two ways. The first test hand-builds an ACV byte stream with
 * DataOutputStream, parses it with readAcv and checks the per-channel map functions at the curve
 * points. The second loads two curve files through the two factory entry points, applies each to a
 * mid-grey pixel and checks which way the colour is tinted.
 */
package org.galmerix.lib.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.galmerix.instafilter.FilterHelper;
import org.galmerix.lib.filter.gpu.adjust.ToneCurveFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToneCurveAcvTest {

    @Test
    public void acvCurvesMapValuesThroughTheirPoints() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // version, curve count, then per curve: count and (output, input) pairs.
        short[][] curves = {{0, 0, 255, 255}, {0, 0, 100, 64, 255, 255}, {0, 0, 255, 255}, {20, 0, 235, 255}};
        // writeShort emits each value as two big-endian bytes.
        out.writeShort(4);
        out.writeShort(curves.length);
        for (short[] curve : curves) {
            // The point count is half the array length, since each point is an (output, input)
            // pair. For example, the second curve has 3 points.
            out.writeShort(curve.length / 2);
            for (short v : curve) {
                out.writeShort(v);
            }
        }
        ToneCurveFilter filter = GPUFilterFactory.readAcv(new ByteArrayInputStream(bytes.toByteArray()));
        // 64 is an exact point of the red curve, so it maps to exactly 100 with no interpolation.
        // The ends 0 and 255 are points as well.
        assertEquals(100, filter.mapRed(64));
        assertEquals(0, filter.mapRed(0));
        assertEquals(255, filter.mapRed(255));
        // The green curve is the identity, so a value such as 77 comes back unchanged.
        assertEquals(77, filter.mapGreen(77));
        // Blue's black is lifted to 20 and its white lowered to 235.
        assertEquals(20, filter.mapBlue(0));
        assertEquals(235, filter.mapBlue(255));
    }

    @Test
    public void whiteningCurvesBrightenAndTintAsNamed() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap grey = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        grey.setPixel(0, 0, Color.rgb(128, 128, 128));
        // createFilter and createFilterByName are both given asset paths, and both results go
        // through the same apply helper.
        int romance = FilterHelper.applyFilter(grey,
                GPUFilterFactory.createFilter(context, "filter/camera_filter/6romance.acv")).getPixel(0, 0);
        int ice = FilterHelper.applyFilter(grey,
                GPUFilterFactory.createFilterByName(context, "filter/camera_filter/15ice.acv")).getPixel(0, 0);
        // Both curves must lift green above 128. Romance must lean red and ice must lean blue.
        assertTrue(Color.green(romance) > 128 && Color.red(romance) > Color.blue(romance));
        assertTrue(Color.green(ice) > 128 && Color.blue(ice) > Color.red(ice));
    }
}
