/*
 * Constructs FilterBarView with a blank 300 x 200 bitmap and records the arguments of
 * onFilterSelected. It then makes the ViewSelectorFilter strip report a tap on position 2. The
 * test checks that the host receives a FilterRes named "F4", a count of 23 and the index 2.
 */
package photogrid.photoeditor.libsquare.widget;

import android.app.Activity;
import android.graphics.Bitmap;

import org.galmerix.instafilter.res.FilterRes;
import org.galmerix.lib.resource.BMWBRes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.syneno.libsquare.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The square filter bar hands its host the filter tapped in its strip.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterBarViewTest {

    @Test
    public void aTappedFilterReachesTheHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterBarView bar = new FilterBarView(activity, Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        // An array lets the anonymous listener store results, since it can only capture
        // effectively final locals.
        final Object[] picked = new Object[3];
        bar.setOnFilterBarViewListener(new FilterBarView.OnFilterBarViewListener() {
            @Override
            public void onFilterSelected(BMWBRes resource, String path, int count, int index) {
                picked[0] = resource;
                picked[1] = count;
                picked[2] = index;
            }
        });

        ViewSelectorFilter selector = (ViewSelectorFilter) bar.findViewById(R.id.viewSelectorFilter);
        // onItemClick is called directly with a null parent and a null view, so the selector may
        // use only the position and the id.
        selector.onItemClick(null, null, 2, 2);

        assertTrue(picked[0] instanceof FilterRes);
        assertEquals("F4", ((BMWBRes) picked[0]).getName());
        // The int 23 is boxed, so it equals the Integer stored in the array.
        assertEquals(23, picked[1]);
        assertEquals(2, picked[2]);
    }
}
