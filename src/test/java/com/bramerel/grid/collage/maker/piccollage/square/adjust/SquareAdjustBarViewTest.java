/*
 * Checks that SquareAdjustBarView leaves a picture unchanged when each listed mode sits at its
 * start value, and that raising one mode brightens it. The bar gets a GPUFilterGroup holding one
 * BrightnessFilter and fresh AdjustParams before any adjustment. FilterHelper.filterBitmap then
 * runs the group over a uniform 3×3 picture, and the centre pixel is read.
 */
package com.bramerel.grid.collage.maker.piccollage.square.adjust;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.galmerix.instafilter.FilterHelper;
import org.galmerix.lib.filter.gpu.adjust.BrightnessFilter;
import org.galmerix.lib.filter.gpu.father.GPUFilterGroup;
import org.galmerix.lib.filter.gpu.father.GPUImageFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SquareAdjustBarViewTest {

    @Test
    public void slidersAtTheirStartValuesKeepThePictureAndBrightnessUpBrightensIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();
        filters.add(new BrightnessFilter(0.0f));
        GPUFilterGroup group = new GPUFilterGroup(filters);
        // setFilterGroup and setSquareAdjustParams both come before applyAdjustment, which writes
        // into the group.
        SquareAdjustBarView bar = new SquareAdjustBarView(activity);
        bar.setFilterGroup(group);
        bar.setSquareAdjustParams(new AdjustParams());
        // Every mode but the haze one (65300), at the value its slider starts from.
        int[][] starts = {{65281, 50}, {65282, 50}, {65283, 50}, {65284, 50}, {65285, 50}, {65286, 50},
                {65287, 50}, {65288, 0}, {65289, 0}, {65296, 0}, {65297, 50}, {65298, 50}, {65299, 50}};
        for (int[] start : starts) {
            // Argument order is value first, then mode code.
            bar.applyAdjustment(start[1], start[0]);
        }
        Bitmap picture = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        // A uniform colour makes the centre pixel (1, 1) stand for the whole picture.
        picture.eraseColor(Color.rgb(150, 100, 60));
        int kept = FilterHelper.filterBitmap(picture, group).getPixel(1, 1);
        // Each channel may drift by at most 2 from (150, 100, 60).
        assertTrue(Math.abs(Color.red(kept) - 150) <= 2 && Math.abs(Color.green(kept) - 100) <= 2
                && Math.abs(Color.blue(kept) - 60) <= 2);

        // Value 90 on mode 65281; the test expects red to rise to 150 + 102 = 252, within 2.
        bar.applyAdjustment(90, 65281);
        int brighter = FilterHelper.filterBitmap(picture, group).getPixel(1, 1);
        assertEquals(150 + 102, Color.red(brighter), 2);
    }
}
