/*
 * Checks the collage template panel. The test lays the panel's view out at a fixed size so its
 * list binds thumbnails. Tapping the second thumbnail must select the catalog's second template
 * for two images, and tapping the first child must reach the ratio listener.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view.mainOp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.collage.template.CollageTemplateCatalog;

import org.galmerix.lib.collagelib.resource.CollageResource;
import org.galmerix.lib.resource.BMWBRes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterPanelTest {

    /**
     * Records the last resource selected, the last scale, and how many thumbnails the panel asked
     * to load.
     */
    static class Recorder implements CollageMainOpView.ScaleListener {
        BMWBRes picked;
        float scale;
        int thumbnails;

        @Override
        public void onResourceSelected(BMWBRes br) {
            picked = br;
        }

        @Override
        public void onScaleChanged(float scale) {
            this.scale = scale;
        }

        @Override
        public void loadThumbnail(ImageView v, CollageResource br) {
            thumbnails++;
        }
    }

    /**
     * Exact measure specs followed by layout make the RecyclerView create and bind its rows. A
     * view that is only created has none.
     */
    private static void layOut(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
    }

    @Test
    public void tappingATemplateThumbnailSelectsThatTemplate() {
        Context context = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        FilterPanel panel = new FilterPanel(recorder, 0, 0, 0);
        // The image count of 2 matches the two-image catalog used to check the selection below.
        panel.setImageCount(2);
        ViewGroup root = (ViewGroup) panel.createView(context, new FrameLayout(context));
        layOut(root, 800, 100);
        // Child 1 of the panel's root is the template list. Child 0 is the ratio button tapped in
        // the other test.
        RecyclerView list = (RecyclerView) root.getChildAt(1);
        // More than one thumbnail request shows that several rows were bound during layout.
        assertTrue(recorder.thumbnails > 1);
        list.getChildAt(1).performClick();
        // Position 1 must map to template index 1 of a fresh two-image catalog. The test compares
        // names, because the selected resource is a separate object.
        assertEquals(new CollageTemplateCatalog(context, 2).getTemplate(1).getName(), recorder.picked.getName());
    }

    @Test
    public void theRatioButtonOpensTheRatioPicker() {
        Context context = RuntimeEnvironment.getApplication();
        FilterPanel panel = new FilterPanel(new Recorder(), 0, 0, 0);
        boolean[] opened = new boolean[1];
        // The lambda only sets a flag, so the assertion shows the listener was called.
        panel.setListener(() -> opened[0] = true);
        ViewGroup root = (ViewGroup) panel.createView(context, new FrameLayout(context));
        // No layout is needed here: the click goes straight to the first child of the root.
        root.getChildAt(0).performClick();
        assertTrue(opened[0]);
    }
}
