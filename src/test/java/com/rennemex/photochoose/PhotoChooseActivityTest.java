/*
 * Drives the photo chooser activity for each collage type and checks which editor it opens and how
 * many photo URIs it passes on. Each test opens the chooser with an action extra. It selects
 * photos either directly through ActivityChooseListener or by tapping thumbnails fed from a fake
 * media store. It then sends the selection on and reads the started intent from Robolectric's
 * shadow, so the editor itself never launches.
 */
package com.rennemex.photochoose;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.belrovio.libphotoselector.photoselect.FakeMediaStore;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.Views;
import com.bramerel.grid.collage.maker.piccollage.activity.free.FreeCollageActivity;
import com.bramerel.grid.collage.maker.piccollage.collage.activity.CollageActivity;
import com.rennemex.photochoose.item.StarImageMediaItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoChooseActivityTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /** Picks 16 photos in a chooser opened with action and hands them on with Next. */
    private Intent pickSixteen(PhotoChooseActivity chooser) {
        // Selection goes through the listener directly, so no media rows or grid are needed; each
        // photo only carries a distinct id from 1 to 16.
        ActivityChooseListener grid = new ActivityChooseListener(chooser);
        for (int i = 1; i <= 16; i++) {
            StarImageMediaItem photo = new StarImageMediaItem();
            photo.setId(String.valueOf(i));
            grid.onItemChosen(photo, null);
        }
        // The bar's onBackClick is the call that sends the selection on here.
        chooser.chooseBar.onBackClick();
        return shadowOf(chooser).getNextStartedActivity();
    }

    private static PhotoChooseActivity open(String action) {
        // The action extra chooses the target editor and the photo limit: freecollage or collage.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoChooseActivity.class)
                .putExtra("action", action);
        return Robolectric.buildActivity(PhotoChooseActivity.class, intent).setup().get();
    }

    @Test
    public void aFreeCollageTakesNinePhotosAndOpensTheFreeEditor() {
        PhotoChooseActivity chooser = open("freecollage");
        Intent editor = pickSixteen(chooser);
        // Sixteen picks against a limit of nine: the latest toast is string fk formatted with 9,
        // and only nine URIs reach the free editor.
        assertEquals(chooser.getString(R.string.fk, 9), ShadowToast.getTextOfLatestToast());
        assertEquals(FreeCollageActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(9, editor.getStringArrayListExtra("uris").size());
    }

    @Test
    public void theFreePickerShowsThumbnailsInThreeColumnsAndTappedPhotosGoToTheEditor() throws Exception {
        // Registers the fake store under the media authority so the chooser's queries read the
        // inserted photos.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        File camera = storage.newFolder("DCIM", "Camera");
        for (int i = 0; i < 4; i++) {
            // Four 40 by 30 photos go into a Camera folder, the last argument differing per photo.
            FakeMediaStore.insertPhoto(RuntimeEnvironment.getApplication().getContentResolver(),
                    Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), new File(camera, "p" + i + ".png"), "Camera", i);
        }
        PhotoChooseActivity chooser = open("freecollage");
        GridView grid = null;
        // Loading runs asynchronously, so this polls up to 500 times, sleeping 10 ms and draining
        // the main looper, until the grid exists and has four children.
        for (int i = 0; i < 500 && (grid == null || grid.getChildCount() < 4); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            grid = (GridView) chooser.findViewById(R.id.fu);
        }
        assertEquals(4, grid.getChildCount());
        // Cells are taken as square, a third of the grid wide; for example, cell 3 must sit in
        // column 0 of row 1.
        int width = grid.getWidth() / 3;
        for (int i = 0; i < 4; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(i % 3, cell.getLeft() / width);
            assertEquals(i / 3, cell.getTop() / width);
        }
        // Thumbnails arrive later still; this waits up to four rounds of 100 ms for the fourth
        // cell's image to get a drawable.
        for (int i = 0; i < 4 && ((ImageView) grid.getChildAt(3).findViewById(2131297348)).getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(((ImageView) grid.getChildAt(3).findViewById(2131297348)).getDrawable());

        // Tapping cells 0 and 3 selects two photos. The second child of the bar's first child
        // sends them on, and the editor must receive exactly those two URIs.
        Views.tap(grid.getChildAt(0));
        Views.tap(grid.getChildAt(3));
        Views.tap(((ViewGroup) chooser.chooseBar.getChildAt(0)).getChildAt(1));
        Intent editor = shadowOf(chooser).getNextStartedActivity();
        assertEquals(FreeCollageActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(2, editor.getStringArrayListExtra("uris").size());
    }

    @Test
    public void aGridCollageTakesFifteenPhotos() {
        PhotoChooseActivity chooser = open("collage");
        Intent editor = pickSixteen(chooser);
        // Grid collages cap at fifteen, so sixteen picks give the fifteen toast and fifteen URIs
        // for CollageActivity.
        assertEquals(chooser.getString(R.string.fk, 15), ShadowToast.getTextOfLatestToast());
        assertEquals(CollageActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(15, editor.getStringArrayListExtra("uris").size());
    }
}
