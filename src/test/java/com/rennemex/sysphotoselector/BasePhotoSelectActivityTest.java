/*
 * Checks that the photo select activity shows one tab per image folder, with the Camera folder
 * first, reading from a fake media store. One image is inserted in a Camera folder and one in a
 * Screenshots folder. Camera must still lead although the screenshot is inserted with the larger
 * value, 9000 against 1000.
 */
package com.rennemex.sysphotoselector;

import android.os.Looper;
import android.widget.TextView;

import com.belrovio.libphotoselector.photoselect.FakeMediaStore;
import com.bramerel.grid.collage.maker.piccollage.R;
import com.rennemex.activity.PhotoSelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BasePhotoSelectActivityTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Test
    public void showsOneTabPerFolderCameraFirst() throws Exception {
        // Registers the fake provider under the media authority before the activity starts, so its
        // first query sees both rows.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        String camera = storage.newFolder("DCIM", "Camera").getPath();
        String screenshots = storage.newFolder("Pictures", "Screenshots").getPath();
        FakeMediaStore.insertImage(resolver, camera + "/c1.png", "Camera", 1_000L);
        FakeMediaStore.insertImage(resolver, screenshots + "/s1.png", "Screenshots", 9_000L);

        PhotoSelectActivity activity = Robolectric.buildActivity(PhotoSelectActivity.class).setup().get();
        BMPagerSlidingTabStrip tabs = (BMPagerSlidingTabStrip) activity.findViewById(R.id.sub_tab_layout);
        // Tabs fill in asynchronously, so this polls up to 500 times at 10 ms, draining the main
        // looper, until the strip holds any tab.
        for (int i = 0; i < 500 && tabs.tabsContainer.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly two tabs, one per folder, each labelled with its folder name.
        assertEquals(2, tabs.tabsContainer.getChildCount());
        assertEquals("Camera", ((TextView) tabs.tabsContainer.getChildAt(0)).getText().toString());
        assertEquals("Screenshots", ((TextView) tabs.tabsContainer.getChildAt(1)).getText().toString());
    }
}
