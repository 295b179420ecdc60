/*
 * Simulates a tap on SquareViewSelectorFilter by calling its onItemClick directly, and checks what
 * the registered OnFilterChangedListener receives: the filter resource at position 3 and a count
 * of 25.
 */
package com.bramerel.grid.collage.maker.piccollage.square.filter;

import android.app.Activity;

import org.galmerix.instafilter.activity.part.FilterViewScrollSelectorBase;
import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.resource.BMWBRes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The square editor's filter strip tells its listener which filter was tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareViewSelectorFilterTest {

    @Test
    public void aTappedFilterIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SquareViewSelectorFilter strip = new SquareViewSelectorFilter(activity, null);
        // Slot 0 keeps the resource, slot 1 the count; the message and index arguments are
        // ignored.
        final Object[] picked = new Object[2];
        strip.setOnFilterChangedListener(new FilterViewScrollSelectorBase.OnFilterChangedListener() {
            @Override
            public void onFilterChanged(BMWBRes res, String message, int count, int index) {
                picked[0] = res;
                picked[1] = count;
            }
        });

        // Position and id are both 3, with no adapter view or row view passed.
        strip.onItemClick(null, null, 3, 3);

        assertEquals(GPUFilterType.DAT_XIAOZHEN, ((GPUFilterRes) picked[0]).getFilterType());
        // The count arrives boxed as an Integer, so equality with 25 holds only if the listener
        // was called.
        assertEquals(25, picked[1]);
    }
}
