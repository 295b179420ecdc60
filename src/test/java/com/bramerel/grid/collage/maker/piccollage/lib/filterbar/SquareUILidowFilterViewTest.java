/*
 * Exercises the filter toolbar. Tapping a group header opens that group's horizontal list and
 * closes any open group. Picking an item passes the filter resource and group name to the host.
 * Cancel asks the host to reset. Applying the chosen filter to a plain 4x4 picture shows that
 * Amaro changes a pixel and Original does not. A second tap on a chosen black-and-white filter
 * adds it to the favourites group.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.instafilter.FilterHelper;
import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class SquareUILidowFilterViewTest {

    /**
     * Keeps the last filter and group name passed to onFilterSelected, and counts onReset calls.
     */
    static class Host implements SquareUILidowFilterView.OnFilterToolbarListener {
        BMWBRes chosen;
        String group;
        int resets;

        @Override
        public void onDismiss() {
        }

        @Override
        public void onFilterSelected(BMWBRes res, int i, String str) {
            this.chosen = res;
            this.group = str;
        }

        @Override
        public void onReset() {
            this.resets++;
        }
    }

    @Test
    public void listsAGroupsFiltersAndHandsTheChosenOneToTheHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // One flat colour makes the centre pixel a clear before-and-after sample for the filters.
        picture.eraseColor(Color.rgb(180, 90, 60));
        SquareUILidowFilterView bar = new SquareUILidowFilterView(activity, 0);
        // The picture goes to the bar before any filter is chosen.
        bar.setFiterBitmap(picture);
        Host host = new Host();
        bar.setOnSquareUiFilterToolBarViewListener(host);

        ExpandableLayout classic = bar.findViewById(R.id.filter_group_classic);
        // Child 0 of an ExpandableLayout is its header. Clicking it opens the group's list.
        classic.getChildAt(0).performClick();
        BMWBHorizontalListView list = bar.findViewById(R.id.hrzlvFilter2);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The Classic list has seven entries: Original at position 0 and Amaro at position 1.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("Original", ((BMWBRes) list.getAdapter().getItem(0)).getName());
        assertEquals("Amaro", ((BMWBRes) list.getAdapter().getItem(1)).getName());

        // Position and id 1 select Amaro. The host must get the AMARO filter type and the group
        // label "Classic".
        list.performItemClick(null, 1, 1);
        assertEquals(GPUFilterType.AMARO, ((GPUFilterRes) host.chosen).getFilterType());
        assertEquals("Classic", host.group);
        Bitmap amaro = FilterHelper.applyFilterByType(activity, picture, ((GPUFilterRes) host.chosen).getFilterType());
        // Amaro must change the centre pixel of the flat picture.
        assertNotEquals(picture.getPixel(2, 2), amaro.getPixel(2, 2));

        list.performItemClick(null, 0, 0);
        // Position 0 gives the Original filter, which must leave the pixel as it was.
        Bitmap original = FilterHelper.applyFilterByType(activity, picture, ((GPUFilterRes) host.chosen).getFilterType());
        assertEquals(picture.getPixel(2, 2), original.getPixel(2, 2));

        // Opening another group closes the first; cancel asks the host to undo the filter.
        ExpandableLayout bw = bar.findViewById(R.id.filter_group_bw);
        bw.getChildAt(0).performClick();
        assertEquals(View.GONE, list.getVisibility());
        // hrzlvFilter7 is the black-and-white group's list, now the only one shown.
        assertEquals(View.VISIBLE, bar.findViewById(R.id.hrzlvFilter7).getVisibility());
        bar.findViewById(R.id.fl_cancel).performClick();
        // One cancel tap gives exactly one reset.
        assertEquals(1, host.resets);
    }

    @Test
    public void aSecondTapOnTheChosenFilterMakesItAFavourite() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SquareUILidowFilterView bar = new SquareUILidowFilterView(activity, 0);
        bar.setOnSquareUiFilterToolBarViewListener(new Host());
        ((ExpandableLayout) bar.findViewById(R.id.filter_group_bw)).getChildAt(0).performClick();
        BMWBHorizontalListView bw = bar.findViewById(R.id.hrzlvFilter7);
        // Two taps on the same item at position 2 of the black-and-white list. The second tap, on
        // the already chosen filter, marks it as a favourite.
        bw.performItemClick(null, 2, 2);
        bw.performItemClick(null, 2, 2);
        ((ExpandableLayout) bar.findViewById(R.id.filter_group_favorite)).getChildAt(0).performClick();
        BMWBHorizontalListView favourites = bar.findViewById(R.id.hrzlvFilter0);
        // The favourites list then holds two entries, and the one added is Inkwell at position 1.
        assertEquals(2, favourites.getAdapter().getCount());
        assertEquals("Inkwell", ((BMWBRes) favourites.getAdapter().getItem(1)).getName());
    }
}
