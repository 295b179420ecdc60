/*
 * Checks that the photo editor bar's filter button opens a filter picker and that picking an entry
 * reports the chosen filter and its index to the host. A Recorder listener keeps only the filter
 * and index from onImageChanged. The test builds the bar around a 300 by 200 bitmap, attaches it
 * as the activity's content, clicks through the picker and reads the recorder.
 */
package com.dordetra.bcollage.view.widget.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import org.galmerix.instafilter.resource.FilterRes;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.resource.BMWBRes;
import org.junit.Test;
import org.syneno.bcollage.R;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewTemplatePhotoEditorBarTest {

    /**
     * Ignores every callback but onImageChanged; index starts at -1, so a pick that is never
     * reported fails the index assertion.
     */
    static class Recorder implements ViewTemplatePhotoEditorBar.PhotoEditorBarListener {
        BMWBRes filter;
        int index = -1;

        @Override public void onClose() { }
        @Override public void onFilterClick() { }
        @Override public void onFlip() { }
        @Override public void onRotate() { }
        @Override public void onChangeImageClick() { }

        @Override
        public void onImageChanged(BMWBRes filter, String name, int count, int index) {
            this.filter = filter;
            this.index = index;
        }
    }

    /** The filter button lists the cell's filters; picking one hands the host that filter, a FilterRes. */
    @Test
    public void pickingAFilterForACellReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        ViewTemplatePhotoEditorBar bar = new ViewTemplatePhotoEditorBar(activity, photo);
        Recorder recorder = new Recorder();
        bar.setOnViewFreePhotoEditorBarListener(recorder);
        // The bar becomes the content view so it is attached to a window before its buttons are
        // clicked.
        activity.setContentView(bar);

        bar.findViewById(R.id.item_filter).performClick();
        View picker = bar.findViewById(R.id.viewSelectorFilter);
        assertEquals(View.VISIBLE, picker.getVisibility());
        // The picker's first child is taken to be the adapter view that lists the filters.
        AdapterView<?> list = (AdapterView<?>) ((android.view.ViewGroup) picker).getChildAt(0);
        // More than two entries are required so that position 2 exists.
        assertTrue(list.getAdapter().getCount() > 2);
        // Position 2 with id 2 picks the third entry; it must come back as index 2 with a
        // FilterRes whose filter type is F4.
        list.performItemClick(null, 2, 2);
        assertEquals(2, recorder.index);
        assertEquals(GPUFilterType.F4, ((FilterRes) recorder.filter).getFilterType());
    }
}
