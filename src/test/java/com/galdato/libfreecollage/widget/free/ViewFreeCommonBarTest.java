/*
 * Checks the free editor's common bar: clicking each of eight items reports an index to the
 * listener, and each item's icon has its own background colour. The listener is a method reference
 * that appends to clicked, so the list holds the reports in click order.
 */
package com.galdato.libfreecollage.widget.free;

import android.graphics.drawable.ColorDrawable;

import com.galdato.libfreecollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ViewFreeCommonBarTest {

    @Test
    public void everyItemShowsItsOwnColourAndReportsTheIndexTheEditorSwitchesOn() {
        ViewFreeCommonBar bar = new ViewFreeCommonBar(RuntimeEnvironment.getApplication());
        List<Integer> clicked = new ArrayList<>();
        bar.setOnCommonClickedListener(clicked::add);

        for (int id : new int[]{R.id.item_layout, R.id.item_blur, R.id.item_sticker, R.id.item_ratio,
                R.id.item_frame, R.id.item_text, R.id.item_filter, R.id.item_bg}) {
            bar.findViewById(id).performClick();
        }

        // Indices skip 5 and 6: text reports 7, filter 8 and background 9, so the reported values
        // are not positions in the bar.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 7, 8, 9), clicked);

        Set<Integer> colours = new HashSet<>();
        for (int icon : new int[]{R.id.iv_layout, R.id.iv_blur, R.id.iv_sticker, R.id.bt_item_ratio,
                R.id.iv_frame, R.id.iv_text, R.id.iv_filter, R.id.iv_border}) {
            // Each icon's background must be a ColorDrawable or the cast throws; the set drops
            // repeats, so eight entries mean eight distinct colours.
            colours.add(((ColorDrawable) bar.findViewById(icon).getBackground()).getColor());
        }
        assertEquals("every tool its own colour", 8, colours.size());
    }
}
