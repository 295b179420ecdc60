/*
 * Builds the adjust mode bar without an activity, installs an item click listener and calls
 * refresh to fill the row of mode images. Tapping children 2 and 6 of the seven must report each
 * item's id and its selected-image asset path, in tap order.
 */
package org.galmerix.lib.resource.view;

import android.view.View;
import android.view.ViewGroup;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.view.widget.AdjustModeBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BMResImageLayoutTest {

    @Test
    public void adjustBarReportsTheTappedModeWithItsSelectedImage() {
        AdjustModeBar bar = new AdjustModeBar(RuntimeEnvironment.getApplication());
        final List<String> clicks = new ArrayList<String>();
        // The listener is installed before refresh, which is the call that builds the items.
        bar.setItemClickListener(new BMResImageLayout.ItemClickListener() {
            @Override
            public void onItemClick(View view, int id, String path) {
                // Joining the hex id and the path gives one string per click to compare exactly.
                clicks.add(Integer.toHexString(id) + " " + path);
            }
        });
        bar.refresh();

        ViewGroup row = bar.findViewById(R.id.image_layout);
        // There are seven items, so child 6 is the last one and the second tap checks the end of
        // the row.
        assertEquals(7, row.getChildCount());
        row.getChildAt(2).performClick();
        row.getChildAt(6).performClick();
        assertEquals("ff03 adjust/adjust_saturation2.png", clicks.get(0));
        assertEquals("ff14 adjust/adjust_vignette2.png", clicks.get(1));
    }
}
