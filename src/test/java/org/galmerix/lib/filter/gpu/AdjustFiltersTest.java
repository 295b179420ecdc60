/*
 * Runs GPU adjustment filters on tiny bitmaps through GpuFilterHelper.applyFilter and checks which
 * way each one moves the colour. one wraps a single pixel in a 1 by 1 bitmap, filters it and reads
 * it back. lum reduces a colour to a weighted luminance, so brightness checks compare a single
 * number. The second test uses wider bitmaps because sharpen reads neighbouring pixels and
 * vignette depends on a pixel's position.
 */
package org.galmerix.lib.filter.gpu;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.galmerix.lib.filter.gpu.adjust.BrightnessFilter;
import org.galmerix.lib.filter.gpu.adjust.ContrastFilter;
import org.galmerix.lib.filter.gpu.adjust.ExposureFilter;
import org.galmerix.lib.filter.gpu.adjust.HueFilter;
import org.galmerix.lib.filter.gpu.adjust.SaturationFilter;
import org.galmerix.lib.filter.gpu.adjust.ShadowsFilter;
import org.galmerix.lib.filter.gpu.adjust.SharpenFilter;
import org.galmerix.lib.filter.gpu.adjust.ToneFilter;
import org.galmerix.lib.filter.gpu.adjust.VignetteFilter;
import org.galmerix.lib.filter.gpu.adjust.WhiteBalanceFilter;
import org.galmerix.lib.filter.gpu.effect.HazeFilter;
import org.galmerix.lib.filter.gpu.father.GPUImageFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdjustFiltersTest {

    /**
     * A 1 by 1 image leaves no neighbours or position to act on, so only per-pixel colour filters
     * give meaningful results here.
     */
    private static int one(GPUImageFilter filter, int color) {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, color);
        return GpuFilterHelper.applyFilter(bitmap, filter).getPixel(0, 0);
    }

    private static int lum(int c) {
        // Uses the standard luma weights in integer thousandths. For grey 100 this is (29900 +
        // 58700 + 11400) / 1000 = 100.
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
    }

    @Test
    public void colourAdjustmentsMoveAPixelTheWayTheirNamesSay() {
        int grey = Color.rgb(100, 100, 100);
        int orange = Color.rgb(200, 120, 40);
        // Grey starts at luminance 100. Brightness of plus or minus 0.2 must move it past 140 or
        // below 60, a shift of more than 40 levels either way.
        assertTrue(lum(one(new BrightnessFilter(0.2f), grey)) > 140);
        assertTrue(lum(one(new BrightnessFilter(-0.2f), grey)) < 60);
        // Exposure 1.0 must bring grey 100 to at least 199, which is about double with one level
        // of slack.
        assertTrue(lum(one(new ExposureFilter(1.0f), grey)) >= 199);
        // Contrast 2.0 pushes values away from the middle: grey 100 must drop below 80, and 180
        // must rise above 220.
        assertTrue(lum(one(new ContrastFilter(2.0f), grey)) < 80);
        assertTrue(lum(one(new ContrastFilter(2.0f), Color.rgb(180, 180, 180))) > 220);
        // Saturation 0 on all three arguments must leave all channels equal, which is a grey.
        int dull = one(new SaturationFilter(0.0f, 0.0f, 0.0f), orange);
        assertEquals(Color.red(dull), Color.green(dull));
        assertEquals(Color.green(dull), Color.blue(dull));
        int vivid = one(new SaturationFilter(1.5f, 1.5f, 1.5f), orange);
        // The unfiltered orange has red minus blue of 160, and saturation 1.5 must widen that gap.
        assertTrue(Color.red(vivid) - Color.blue(vivid) > 160);
        // Shadows lift dark pixels and leave bright ones.
        assertTrue(lum(one(new ShadowsFilter(1.0f), Color.rgb(30, 30, 30))) > 60);
        // 230 must come back exactly, so the filter must not change this bright pixel at all.
        assertEquals(Color.rgb(230, 230, 230), one(new ShadowsFilter(1.0f), Color.rgb(230, 230, 230)));
        // A hue turn of 120 degrees makes red mostly green; grey stays grey.
        int turned = one(new HueFilter(120.0f), Color.rgb(200, 0, 0));
        assertTrue(Color.green(turned) > Color.red(turned) && Color.green(turned) > Color.blue(turned));
        assertEquals(grey, one(new HueFilter(120.0f), grey));
        // Temperature 8000 with tint 0 must warm grey so red exceeds blue. Tint 100 at 5000 must
        // lower green below both red and blue.
        int warm = one(new WhiteBalanceFilter(8000.0f, 0.0f), grey);
        assertTrue(Color.red(warm) > Color.blue(warm));
        int magenta = one(new WhiteBalanceFilter(5000.0f, 100.0f), grey);
        assertTrue(Color.green(magenta) < Color.red(magenta) && Color.green(magenta) < Color.blue(magenta));
        // Tone with both arguments at 1 must tint mid grey toward red. A first argument of 0 must
        // leave grey unchanged.
        int toned = one(new ToneFilter(1.0f, 1.0f), Color.rgb(128, 128, 128));
        assertTrue(Color.red(toned) > Color.blue(toned));
        assertEquals(grey, one(new ToneFilter(0.0f, 1.0f), grey));
        // Dehaze pulls the lifted blacks down.
        assertTrue(lum(one(new HazeFilter(1.0f), Color.rgb(60, 60, 60))) < 40);
    }

    @Test
    public void sharpenAndVignetteWorkOnNeighboursAndPosition() {
        // The pixels form a three-step ramp of 80, 120 and 160. Sharpening must push both ends
        // past their original values, darker on the left and brighter on the right.
        Bitmap edge = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
        edge.setPixel(0, 0, Color.rgb(80, 80, 80));
        edge.setPixel(1, 0, Color.rgb(120, 120, 120));
        edge.setPixel(2, 0, Color.rgb(160, 160, 160));
        Bitmap sharp = GpuFilterHelper.applyFilter(edge, new SharpenFilter(1.0f));
        assertTrue(Color.red(sharp.getPixel(0, 0)) < 80);
        assertTrue(Color.red(sharp.getPixel(2, 0)) > 160);

        // An odd size of 21 by 21 gives an exact centre pixel at (10,10). The vignette must leave
        // that pixel at 200 and darken the corner below 80.
        Bitmap plain = Bitmap.createBitmap(21, 21, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.rgb(200, 200, 200));
        Bitmap ringed = GpuFilterHelper.applyFilter(plain, new VignetteFilter(0.8f));
        assertEquals(Color.rgb(200, 200, 200), ringed.getPixel(10, 10));
        assertTrue(Color.red(ringed.getPixel(0, 0)) < 80);
    }
}
