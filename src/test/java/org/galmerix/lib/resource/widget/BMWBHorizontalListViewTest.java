/*
 * Tests the horizontal list both inside the image background panel and on its own. The helpers
 * build named resources, lay a view out at an exact size, and send a down and up pair at one
 * point, which the list turns into an item click. The first test checks that children sit edge to
 * edge from x=0 and that tapping the third selects res[2]. The second scrolls past both ends,
 * checks that the list stops at its content, then taps the edge items.
 */
package org.galmerix.lib.resource.widget;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.dordetra.bcollage.view.widget.collage.ViewTemplateImageBg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.BgImageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BMWBHorizontalListViewTest {

    /**
     * This is the Robolectric application context, taken fresh for each test instance.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static BMWBRes[] resources(int count) {
        BMWBRes[] res = new BMWBRes[count];
        for (int i = 0; i < count; i++) {
            res[i] = new BMWBRes();
            res[i].setName("bg" + i);
        }
        return res;
    }

    /**
     * EXACTLY specs force the given size, so the view and its children are measured and placed
     * without a parent.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * The up event comes 50 ms after the down at the same point, so the list sees a tap rather
     * than a drag.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void imagePanelShowsItemsSideBySideAndATapSelectsThatItem() {
        final BMWBRes[] res = resources(5);
        ViewTemplateImageBg panel = new ViewTemplateImageBg(context, null);
        final List<BMWBRes> selected = new ArrayList<BMWBRes>();
        panel.setOnTemplateImageBgSeletorListener(new ViewTemplateImageBg.ImageBgSelectorListener() {
            @Override
            public void onImageBgSelected(BMWBRes r) {
                selected.add(r);
            }

            @Override
            public void onClear() {
            }
        });
        // The manager names its lookup getItem; the panel calls getRes.
        panel.setBgImageManager(new BgImageManager() {
            @Override
            public int getCount() {
                return res.length;
            }

            @Override
            public BMWBRes getItem(int position) {
                return res[position];
            }
        });
        // At 1000 px wide all five children get laid out, which the child count of 5 then
        // confirms.
        layout(panel, 1000, 300);

        BMWBHorizontalListView list = panel.findViewById(org.syneno.bcollage.R.id.imgbgList);
        assertEquals(5, list.getChildCount());
        assertEquals(0, list.getChildAt(0).getLeft());
        for (int i = 1; i < 5; i++) {
            assertTrue(list.getChildAt(i).getWidth() > 0);
            // Each child must start exactly where the previous one ends, with no gap or overlap.
            assertEquals(list.getChildAt(i - 1).getRight(), list.getChildAt(i).getLeft());
        }

        View third = list.getChildAt(2);
        // The tap lands at the horizontal centre of the third child, in the list's own
        // coordinates.
        tap(list, (third.getLeft() + third.getRight()) / 2f, third.getHeight() / 2f);
        assertEquals(1, selected.size());
        assertSame(res[2], selected.get(0));
    }

    @Test
    public void scrollToStopsAtEitherEndOfTheContent() {
        BMWBHorizontalListView list = new BMWBHorizontalListView(context, null);
        ResListAdapter adapter = new ResListAdapter(context, resources(10));
        adapter.setItemSize(100, 50, 40);
        list.setAdapter(adapter);
        final List<Integer> clicked = new ArrayList<Integer>();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clicked.add(position);
            }
        });
        layout(list, 300, 100);
        // The cell width is read after layout, so the scroll targets below follow the real item
        // size.
        int cell = list.getChildAt(0).getWidth();

        // A target 50 cells away is far past the 10 items, so the list must stop at its right end.
        list.scrollTo(cell * 50);
        // Advancing the clock by a second lets the scroll finish, and the next layout applies the
        // final offset.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        layout(list, 300, 100);
        View last = list.getChildAt(list.getChildCount() - 1);
        // At the right end, the last child's right edge lines up with the 300 px view width.
        assertEquals(300, last.getRight());
        // A tap just inside the last child must report position 9.
        tap(list, last.getLeft() + 1, 1);

        // A negative target must stop at the start, leaving child 0 at x=0, so a tap at (1,1)
        // reports position 0.
        list.scrollToX(-cell);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        layout(list, 300, 100);
        assertEquals(0, list.getChildAt(0).getLeft());
        tap(list, 1, 1);

        // Both taps must arrive in order, last position first and then the first position.
        assertEquals(Arrays.asList(9, 0), clicked);
    }
}
