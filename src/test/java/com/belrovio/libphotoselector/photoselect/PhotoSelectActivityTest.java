/*
 * Drives the photo pickers against FakeMediaStore, which is seeded before each test with six PNGs
 * split between a Camera album and a Screenshots album. startPicker and shownCells idle the main
 * looper in 10 ms steps, for up to 500 rounds, until the asynchronous scan or thumbnails arrive.
 */
package com.belrovio.libphotoselector.photoselect;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.Views;
import com.bramerel.grid.collage.maker.piccollage.activity.PhotoSelectorActivity;
import com.bramerel.grid.collage.maker.piccollage.activity.SquareActivity;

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
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectActivityTest {

    /**
     * Gives each test fresh folders for the PNG files and removes them afterwards.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private ContentResolver resolver;
    private String camera;
    private String screenshots;

    @Before
    public void putPhotosInTwoAlbums() throws Exception {
        // Must run before the inserts below, so that MediaStore URIs with the media authority
        // reach the fake.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        camera = storage.newFolder("DCIM", "Camera").getPath();
        screenshots = storage.newFolder("Pictures", "Screenshots").getPath();
        // Insertion order differs from date order. The newest-first lists therefore need a date
        // sort: Camera's 6000, 5000, 3000 and 2000 give c4, c3, c2, c1.
        photo(screenshots + "/s1.png", "Screenshots", 1_000L);
        photo(camera + "/c1.png", "Camera", 2_000L);
        photo(camera + "/c3.png", "Camera", 5_000L);
        photo(screenshots + "/s2.png", "Screenshots", 4_000L);
        photo(camera + "/c2.png", "Camera", 3_000L);
        photo(camera + "/c4.png", "Camera", 6_000L);
    }

    private void photo(String path, String album, long dateTaken) throws Exception {
        FakeMediaStore.insertPhoto(resolver, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), new File(path), album, dateTaken);
    }

    /** Starts the picker and runs the main thread until its MediaStore scan has answered. */
    private PhotoSelectActivity startPicker() throws InterruptedException {
        PhotoSelectActivity activity = Robolectric.buildActivity(PhotoSelectActivity.class).setup().get();
        ListView albums = (ListView) activity.findViewById(R.id.listView1);
        // Each round sleeps 10 ms and then runs pending main-thread tasks. 500 rounds cap the
        // sleeping at about five seconds.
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

        // Builds the row directly, with no recycled view. The count "2" matches Screenshots' two
        // photos.
        View row = albums.getView(1, null, albumList);
        assertEquals("Screenshots", ((TextView) row.findViewById(R.id.album_name)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.album_count)).getText().toString());
    }

    /** The grid's photo cells once each shows its thumbnail over its whole area. */
    public static List<PhotoItemView2> shownCells(View screen, int count) throws InterruptedException {
        List<PhotoItemView2> cells = new ArrayList<>();
        // The list is rebuilt every round. Only cells whose drawable is a BitmapDrawable holding a
        // bitmap are counted.
        for (int i = 0; i < 500 && cells.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            cells.clear();
            RecyclerView grid = (RecyclerView) screen.findViewById(R.id.ry);
            // The grid is looked up again each round, and a null grid counts as zero cells, so a
            // screen not laid out yet just waits.
            for (int c = 0; grid != null && c < grid.getChildCount(); c++) {
                View child = grid.getChildAt(c);
                if (child instanceof PhotoItemView2 && ((PhotoItemView2) child).imageView.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) ((PhotoItemView2) child).imageView.getDrawable()).getBitmap() != null) {
                    cells.add((PhotoItemView2) child);
                }
            }
        }
        assertEquals("thumbnails shown", count, cells.size());
        for (PhotoItemView2 cell : cells) {
            assertEquals(cell.getWidth(), cell.imageView.getWidth());
            assertEquals(cell.getHeight(), cell.imageView.getHeight());
            assertTrue(cell.getWidth() > 0 && cell.getWidth() == cell.getHeight());
        }
        return cells;
    }

    @Test
    public void chooseBarStopsAtItsMaximum() throws Exception {
        PhotoSelectActivity activity = startPicker();
        // Caps the bar at 3. Of the four Camera cells tapped, the fourth is refused: the bar holds
        // 3, shows 3/3, and the toast is fk formatted with 3.
        activity.setMaxCount(3);
        ListView albumList = (ListView) activity.findViewById(R.id.listView1);
        Views.tap(albumList.getChildAt(0));
        assertEquals("Camera", ((TextView) activity.findViewById(R.id.tx_title)).getText().toString());

        List<PhotoItemView2> cells = shownCells(activity.getWindow().getDecorView(), 4);
        for (PhotoItemView2 cell : cells) {
            Views.tap(cell);
        }

        assertEquals(3, activity.chooseBar.getItemCount());
        assertEquals("3/3", ((TextView) activity.findViewById(R.id.tx_middle)).getText().toString());
        assertEquals(activity.getString(R.string.fk, 3), ShadowToast.getTextOfLatestToast());
        assertEquals(cells.get(0).getDataItem().getContentUri(), activity.chooseBar.getChoseUris().get(0));

        // Deleting a chosen photo frees its place.
        Views.tap(activity.chooseBar.findViewById(R.id.delete_icon));
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.tx_middle)).getText().toString());
        // cells.get(3) is the photo refused earlier. The delete left 2/3, so this tap is accepted
        // and the bar holds 3 again.
        Views.tap(cells.get(3));
        assertEquals(3, activity.chooseBar.getItemCount());
    }

    @Test
    public void theSinglePickerShowsTheNewestAlbumsThumbnailsAndATapEditsThePhoto() throws Exception {
        PhotoSelectorActivity picker = Robolectric.buildActivity(PhotoSelectorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoSelectorActivity.class).putExtra("Mode", 0)).setup().get();

        List<PhotoItemView2> cells = shownCells(picker.getWindow().getDecorView(), 4);
        Views.tap(cells.get(1));

        // Robolectric records the started intent without launching it, so the test reads its
        // target class.
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertEquals(SquareActivity.class.getName(), edit.getComponent().getClassName());
    }

    @Test
    public void albumOfADirectoryHoldsOnlyItsOwnFiles() throws Exception {
        // Writes DCIM/Camera2.png, a sibling whose path begins with the Camera folder's path. The
        // group for camera must still hold only c1 to c4.
        photo(camera + "2.png", "DCIM", 7_000L);

        ImageMediaGroup group = new ImageMediaService().getMediaGroup(RuntimeEnvironment.getApplication(), camera);

        assertEquals(1, group.getItemLists().size());
        assertEquals(java.util.Arrays.asList("c4.png", "c3.png", "c2.png", "c1.png"), paths(group.getItemLists().get(0)));
    }
}
