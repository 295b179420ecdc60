package com.belrovio.libphotoselector.photoselect;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.lib.service.BMImageMediaItem;
import org.galmerix.lib.service.ImageMediaGroup;
import org.galmerix.lib.service.ImageMediaService;
import org.galmerix.lib.view.AlbumListAdapter;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectActivityTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private ContentResolver resolver;
    private String camera;
    private String screenshots;

    @Before
    public void putPhotosInTwoAlbums() throws Exception {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        camera = storage.newFolder("DCIM", "Camera").getPath();
        screenshots = storage.newFolder("Pictures", "Screenshots").getPath();
        photo(screenshots + "/s1.png", "Screenshots", 1_000L);
        photo(camera + "/c1.png", "Camera", 2_000L);
        photo(camera + "/c3.png", "Camera", 5_000L);
        photo(screenshots + "/s2.png", "Screenshots", 4_000L);
        photo(camera + "/c2.png", "Camera", 3_000L);
        photo(camera + "/c4.png", "Camera", 6_000L);
    }

    private void photo(String path, String album, long dateTaken) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FakeMediaStore.insertImage(resolver, path, album, dateTaken);
    }

    /** Starts the picker and runs the main thread until its MediaStore scan has answered. */
    private PhotoSelectActivity startPicker() throws InterruptedException {
        PhotoSelectActivity activity = Robolectric.buildActivity(PhotoSelectActivity.class).setup().get();
        ListView albums = (ListView) activity.findViewById(R.id.listView1);
        for (int i = 0; i < 500 && albums.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the scan never answered", albums.getAdapter());
        return activity;
    }

    private static List<String> paths(List<BMImageMediaItem> items) {
        List<String> paths = new ArrayList<>();
        for (BMImageMediaItem item : items) {
            paths.add(new File(item.getPath()).getName());
        }
        return paths;
    }

    @Test
    public void scanListsBothAlbumsNewestFirst() throws Exception {
        PhotoSelectActivity activity = startPicker();
        ListView albumList = (ListView) activity.findViewById(R.id.listView1);
        AlbumListAdapter albums = (AlbumListAdapter) albumList.getAdapter();

        assertEquals(2, albums.getCount());
        assertEquals("Camera", albums.getAlbumName(0));
        assertEquals("Screenshots", albums.getAlbumName(1));
        assertEquals(java.util.Arrays.asList("c4.png", "c3.png", "c2.png", "c1.png"),
                paths((List<BMImageMediaItem>) albums.getItem(0)));
        assertEquals(java.util.Arrays.asList("s2.png", "s1.png"),
                paths((List<BMImageMediaItem>) albums.getItem(1)));

        View row = albums.getView(1, null, albumList);
        assertEquals("Screenshots", ((TextView) row.findViewById(R.id.album_name)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.album_count)).getText().toString());
    }

    @Test
    public void chooseBarStopsAtItsMaximum() throws Exception {
        PhotoSelectActivity activity = startPicker();
        activity.setMaxCount(3);
        ListView albumList = (ListView) activity.findViewById(R.id.listView1);
        albumList.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Camera", ((TextView) activity.findViewById(R.id.tx_title)).getText().toString());

        List<BMImageMediaItem> camera = (List<BMImageMediaItem>) albumList.getAdapter().getItem(0);
        for (BMImageMediaItem item : camera) {
            activity.onPhotoChosen(item, null);
        }

        assertEquals(3, activity.chooseBar.getItemCount());
        assertEquals("3/3", ((TextView) activity.findViewById(R.id.tx_middle)).getText().toString());
        assertEquals(activity.getString(R.string.fk, 3), ShadowToast.getTextOfLatestToast());
        assertEquals(camera.get(0).getContentUri(), activity.chooseBar.getChoseUris().get(0));

        // Deleting a chosen photo frees its place.
        activity.chooseBar.findViewById(R.id.delete_icon).performClick();
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.tx_middle)).getText().toString());
        activity.onPhotoChosen(camera.get(3), null);
        assertEquals(3, activity.chooseBar.getItemCount());
    }

    @Test
    public void albumOfADirectoryHoldsOnlyItsOwnFiles() throws Exception {
        photo(camera + "2.png", "DCIM", 7_000L);

        ImageMediaGroup group = new ImageMediaService().getMediaGroup(RuntimeEnvironment.getApplication(), camera);

        assertEquals(1, group.getItemLists().size());
        assertEquals(java.util.Arrays.asList("c4.png", "c3.png", "c2.png", "c1.png"), paths(group.getItemLists().get(0)));
    }
}
