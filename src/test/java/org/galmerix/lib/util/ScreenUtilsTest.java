/*
 * Checks ScreenUtils conversions under Robolectric's xhdpi qualifier, density 2, on a 360 x 640 dp
 * screen.
 */
package org.galmerix.lib.util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScreenUtilsTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void convertsDpAtTheDisplayDensity() {
        Context context = RuntimeEnvironment.getApplication();
        // 50.3 dp times 2 is 100.6, and the expected 101 shows the result is rounded, not
        // truncated.
        assertEquals(101, ScreenUtils.dip2px(context, 50.3f));
        assertEquals(50, ScreenUtils.px2dip(context, 100));
        // 360 dp times 2 gives 720 px.
        assertEquals(720, ScreenUtils.getScreenWidth(context));
        assertEquals(360, ScreenUtils.getScreenWidthDp(context));
    }
}
