/*
 * Opens VerStickerView in an activity and checks its four asset sticker groups, the number of
 * pager pages, and that tapping a grid cell hands the host the matching asset sticker. Before each
 * test the singleton group cache lists are cleared and the sticker folder is deleted, so only
 * asset groups load. openPanel polls until the group adapter has items. Host collects selections
 * into picked.
 */
package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerGroupCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerManager2;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerStickerViewTest {

    /**
     * Store groups that earlier tests fetched or downloaded stay in the process-wide cache and the
     * shared cache folder: the panel here starts without them.
     */
    @Before
    public void forgetStoreGroups() {
        // Both lists of the singleton are emptied; other tests in the same process may have filled
        // them.
        StickerGroupCache.getInstance().getRecommendGroups().clear();
        StickerGroupCache.getInstance().getAllGroups().clear();
        deleteTree(new File(StickerManager2.getStickerDir(org.robolectric.RuntimeEnvironment.getApplication())));
    }

    /**
     * Depth first: listFiles returns null for a plain file or a missing path, which ends the
     * recursion, and delete then removes the file or the now-empty folder. A missing folder passes
     * through without error, since delete's result isn't checked.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /**
     * Filled only by Host.onStickersSelected; JUnit makes a new test instance per test, so it
     * starts empty each time.
     */
    private final List<BMWBRes> picked = new ArrayList<BMWBRes>();

    /** The panel in an activity, once its groups have loaded (they load off the main thread). */
    private VerStickerView openPanel() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerStickerView panel = new VerStickerView(activity, true);
        panel.setOnStickerNewChooseListener(new Host());
        activity.setContentView(panel);
        // Groups load off the main thread: this polls up to 250 times 20 ms, idling the main
        // looper, until the adapter has an item; on timeout it returns anyway and the count checks
        // fail.
        for (int i = 0; i < 250 && panel.stickerAdapter.getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return panel;
    }

    @Test
    public void listsTheAssetGroupsAndATapHandsTheHostTheSticker() throws Exception {
        VerStickerView panel = openPanel();

        assertEquals(4, panel.stickerAdapter.getCount());
        String[] names = {"circle", "square", "triangle", "diamond"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], panel.stickerAdapter.getItem(i).getName());
        }
        // 12, 8, 10 and 6 stickers at 8 a page
        ViewPager pager = (ViewPager) panel.findViewById(R.id.romceo);
        // At 8 per page: 12 gives 2 pages, 8 gives 1, 10 gives 2 and 6 gives 1, so 6 pages in all.
        assertEquals(6, pager.getAdapter().getCount());

        // the second page of the first group holds circles 9..12
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = null;
        // The pager's children aren't kept in page order, so the grid is found by matching its
        // adapter to gridAdapters.get(1).
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof GridView
                    && ((GridView) pager.getChildAt(i)).getAdapter() == panel.gridAdapters.get(1)) {
                grid = (GridView) pager.getChildAt(i);
            }
        }
        // The circle group's second page holds 12 - 8 = 4 stickers.
        assertEquals(4, grid.getAdapter().getCount());
        // Position 2 on page 1 is sticker 8 + 2 + 1 = 11, hence circle_11.
        grid.performItemClick(null, 2, 2);

        assertEquals(1, picked.size());
        BMWBImageRes sticker = (BMWBImageRes) picked.get(0);
        assertEquals(BMWBRes.LocationType.ASSERT, sticker.getImageType());
        assertEquals("sticker/circle/circle_11.png", sticker.getImageFileName());
        Bitmap bitmap = sticker.getImageBitmap();
        assertNotNull(bitmap);
        // Decoding from assets must succeed and give a 128 px wide bitmap.
        assertEquals(128, bitmap.getWidth());
    }

    private class Host implements VerStickerView.OnStickerSelectListener {
        @Override
        public void onStickersSelected(List<BMWBRes> list) {
            picked.addAll(list);
        }

        @Override
        public void onGroupSelected(StickerGroup group) {
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void onShow() {
        }
    }
}
