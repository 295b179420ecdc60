/*
 * Drives the text tool inside a Robolectric activity across three label tabs. Each pass opens the
 * label list, switches tab, taps the first preset in that tab's grid and confirms it in the label
 * editor, then checks the canvas. Stickers pile up across passes, so the pass index is also the
 * index of the newest sticker, and the count grows by one each time.
 */
package org.galmerix.instatextview.textview;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.galmerix.instatextview.R;
import org.galmerix.instatextview.labelview.BMListLabelView;
import org.galmerix.lib.render.sticker.Sticker;
import org.galmerix.lib.text.sticker.TextSticker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Preset labels from the label list's three tabs onto the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelStickerTest {

    @Test
    public void aLabelFromEachTabBecomesASticker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BMInstaTextView textTool = new BMInstaTextView(activity);
        // A fixed 720 by 1100 layout gives the tool a real size so its children measure and lay
        // out. Idling the main looper then runs the posted setup work before any click.
        activity.setContentView(textTool, new ViewGroup.LayoutParams(720, 1100));
        shadowOf(Looper.getMainLooper()).idle();

        int[] tabs = {R.id.btn_label_new_year, R.id.btn_label_love, R.id.btn_label_label};
        for (int page = 0; page < tabs.length; page++) {
            textTool.showLabelList();
            BMListLabelView list = textTool.listLabelView;
            assertEquals(View.VISIBLE, list.getVisibility());
            // Clicking a tab button is what moves the pager. The next two checks tie the order of
            // tabs in the array to pager page indexes, so reordering the array changes what they
            // expect.
            list.findViewById(tabs[page]).performClick();
            ViewPager pager = (ViewPager) list.findViewById(R.id.label_view_pager);
            assertEquals(page, pager.getCurrentItem());
            assertTrue(list.findViewById(tabs[page]).isSelected());

            // instantiateItem is called directly to reach the page's grid without waiting for the
            // pager to attach it. Item 0 of that grid's adapter is the preset that gets tapped.
            GridView grid = (GridView) pager.getAdapter().instantiateItem(pager, page);
            grid.getAdapter().getView(0, null, grid).performClick();
            // Tapping a preset hides the list as INVISIBLE rather than GONE and brings up the
            // label editor. Its OK button is looked up from the tool's root.
            assertEquals(View.INVISIBLE, list.getVisibility());
            View labelEditor = textTool.findViewById(R.id.button_label_ok);
            labelEditor.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // Page 0 expects 1 sticker, page 1 expects 2 and page 2 expects 3, because earlier
            // passes' stickers stay on the canvas. The sticker at index page is the one just
            // added; it must have left edit mode and have a positive width.
            assertEquals(page + 1, textTool.getShowTextView().getStickerCount());
            Sticker sticker = textTool.getShowTextView().stickerCanvasView
                    .getStickers().get(page).getSticker();
            assertFalse(((TextSticker) sticker).getTextDrawer().isEditing());
            assertTrue(sticker.getWidth() > 0);
        }
    }
}
