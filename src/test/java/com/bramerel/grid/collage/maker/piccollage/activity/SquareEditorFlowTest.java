/*
 * The tests drive real activities end to end. They tap through Views.tap, hand results to the
 * picker through its shadow, and wait on the editor's background work with waitFor, which polls in
 * real time while running the main looper. Photos come from SquarePhotos files, FakeMediaStore
 * rows or a file written at the camera's output URI. Saved results are read back from the file or
 * content URI and compared by pixel colour within a tolerance.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.view.SquarePhotos;
import com.belrovio.libphotoselector.photoselect.FakeMediaStore;
import com.belrovio.libphotoselector.photoselect.PhotoSelectActivityTest;
import com.bramerel.grid.collage.maker.piccollage.activity.free.SavingMediaStore;

import org.galmerix.lib.bitmap.BitmapLoader;
import org.galmerix.lib.bitmap.output.save.MediaStoreFiles;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;

import static com.bramerel.grid.collage.maker.piccollage.Views.tap;
import static com.bramerel.grid.collage.maker.piccollage.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The square editor from home to the share screen: a picked or captured photo opens the editor
 * and shows on its canvas, done saves a JPEG under Pictures and opens ShareActivity with it, and a photo that
 * cannot be read sends the user back to the picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SquareEditorFlowTest {
    /**
     * Robolectric's application; its cache dir holds the input photos.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The single check waitFor polls; tests pass it as an anonymous class or a lambda.
     */
    interface Condition {
        boolean holds();
    }

    /** Runs the main looper until condition holds, for at most 3 s, without moving its clock. */
    static void waitFor(Condition condition) throws InterruptedException {
        // Each round sleeps 10 ms so background threads can post, then runs what reached the main
        // looper; 300 rounds give the 3 s bound. The condition is checked first, so one that
        // already holds returns at once.
        for (int i = 0; i < 300 && !condition.holds(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more after the loop, so a timeout fails here.
        assertTrue(condition.holds());
    }

    private SquareActivity openEditor(Intent intent) throws InterruptedException {
        // Final so the anonymous Condition can read it.
        final SquareActivity square = Robolectric.buildActivity(SquareActivity.class, intent).setup().get();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // currentBitmap is set once the editor has decoded the photo.
                return square.currentBitmap != null;
            }
        });
        return square;
    }

    @Test
    public void aPhotoPickedFromHomeShowsOnTheCanvasAndIsSavedAsJpegAndShared() throws Exception {
        File photo = SquarePhotos.write(app.getCacheDir(), "picked.jpg");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.home_edit));
        PhotoSelectorActivity picker = Robolectric.buildActivity(PhotoSelectorActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The top bar's buttons read Close, Gallery and Take photo; the album arrow is the one picture.
        View bar = (View) picker.findViewById(R.id.back_container).getParent();
        assertNotNull(withText(bar, "Close"));
        assertNotNull(withText(bar, "Take photo"));
        assertNotNull(((ImageView) picker.findViewById(R.id.selectDoc)).getDrawable());
        tap(withText(bar, "Gallery"));
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        // The gallery result carries the written photo as a file URI in the intent's data.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertEquals(SquareActivity.class.getName(), edit.getComponent().getClassName());
        // Passing the photo on to the editor also finishes the picker.
        assertTrue(picker.isFinishing());

        final SquareActivity square = openEditor(edit);
        // The editor keeps the photo at its full pixel width, not the shown size.
        assertEquals(SquarePhotos.WIDTH, square.currentBitmap.getWidth());
        // The 3:2 photo shows 720x480 amid the room between the top bar and the tool row: y 386 to 866.
        ShadowLooper.idleMainLooper();
        Bitmap screen = SquareToolsTest.screen(square);
        // Points just inside the band, (100,400) red and (620,850) blue, must match and those just
        // outside, y 370 and y 880, must not, which pins the photo's top and bottom within the
        // tolerance of 40.
        assertTrue(SquarePhotos.near(screen.getPixel(100, 400), 220, 30, 30, 40));
        assertTrue(SquarePhotos.near(screen.getPixel(620, 850), 30, 30, 220, 40));
        assertFalse(SquarePhotos.near(screen.getPixel(100, 370), 220, 30, 30, 40));
        assertFalse(SquarePhotos.near(screen.getPixel(620, 880), 30, 30, 220, 40));
        // Prepares the media store for the save before done; SquareToolsTest makes the same call
        // before each save.
        MediaStoreFiles.provide(app, 3);
        tap(square.findViewById(R.id.done));
        // Saving runs off the main thread; the share intent is only peeked here so
        // getNextStartedActivity below still finds it.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return shadowOf(square).peekNextStartedActivity() != null;
            }
        });
        Intent share = shadowOf(square).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertNotNull(share.getStringExtra("uri"));

        // tagName holds the saved file's path.
        File saved = new File(square.tagName);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Canonical paths resolve links before the prefix test.
        assertTrue(saved.getCanonicalPath().startsWith(pictures.getCanonicalPath()));
        FileInputStream in = new FileInputStream(saved);
        // JPEG files begin with the bytes FF D8, so this checks the format whatever the file is
        // named.
        assertEquals(0xFF, in.read());
        assertEquals(0xD8, in.read());
        in.close();
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        // Read back, the save keeps the photo's width and its red left side at (20,100).
        assertEquals(SquarePhotos.WIDTH, result.getWidth());
        assertTrue(SquarePhotos.near(result.getPixel(20, 100), 220, 30, 30, 40));
    }

    /** Opens the editor from home on the album grid's cell at index, newest photo first. */
    private SquareActivity editFromAlbum(int index) throws Exception {
        // Thumbnail loads of an earlier test's picker, whose answers its looper dropped, would hold
        // the loader; a picker's onDestroy lets go of them so.
        BitmapLoader.getInstance().clearCache();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.home_edit));
        PhotoSelectorActivity picker = Robolectric.buildActivity(PhotoSelectorActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The picker's start intent goes straight into building it; the tapped cell's intent then
        // goes into openEditor, which waits until the photo is decoded.
        tap(PhotoSelectActivityTest.shownCells(picker.getWindow().getDecorView(), 2).get(index));
        return openEditor(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void portraitAndLandscapePhotosOpenWholeAndKeepTheirDetail() throws Exception {
        // Registers SavingMediaStore under the media authority, so the inserts below and the
        // editor's save go through the content resolver.
        Robolectric.setupContentProvider(SavingMediaStore.class, "media");
        // A portrait photo with a band of one-pixel black and white rows, and a landscape one.
        Bitmap portrait = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        portrait.eraseColor(Color.WHITE);
        // Black rows at each even y from 200 to 398 alternate with white ones, a one-pixel stripe
        // any downscale would blur toward grey.
        for (int y = 200; y < 400; y += 2) {
            for (int x = 0; x < 400; x++) {
                portrait.setPixel(x, y, Color.BLACK);
            }
        }
        Bitmap landscape = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        landscape.eraseColor(Color.BLUE);
        FakeMediaStore.insertPhoto(app.getContentResolver(), portrait, new File(app.getCacheDir(), "tall.png"), "Camera", 2);
        // The portrait is inserted with 2 and the landscape with 1; editFromAlbum(0) opens the
        // portrait and editFromAlbum(1) the landscape.
        FakeMediaStore.insertPhoto(app.getContentResolver(), landscape, new File(app.getCacheDir(), "wide.png"), "Camera", 1);

        SquareActivity wide = editFromAlbum(1);
        // Both orientations open at their full size, neither cropped nor swapped.
        assertEquals(600, wide.currentBitmap.getWidth());
        assertEquals(400, wide.currentBitmap.getHeight());
        final SquareActivity tall = editFromAlbum(0);
        assertEquals(400, tall.currentBitmap.getWidth());
        assertEquals(600, tall.currentBitmap.getHeight());
        tap(tall.findViewById(R.id.done));
        waitFor(() -> shadowOf(tall).peekNextStartedActivity() != null);
        // The save is read through the content resolver from the share intent's uri extra.
        Bitmap saved = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(
                Uri.parse(shadowOf(tall).getNextStartedActivity().getStringExtra("uri"))));
        assertEquals(400, saved.getWidth());
        // Rows 300 to 304 at x 200 lie in the striped band; each pair of neighbours must differ by
        // over 100 in red, so the stripes survived saving. For y 300 black and y 301 white the
        // difference is about 255.
        for (int y = 300; y < 304; y++) {
            assertTrue(Math.abs(Color.red(saved.getPixel(200, y)) - Color.red(saved.getPixel(200, y + 1))) > 100);
        }
    }

    @Test
    public void cameraCaptureOpensTheEditor() throws Exception {
        // External storage is set to mounted before the picker starts, which is when it asks for
        // the capture.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PhotoSelectorActivity picker = Robolectric.buildActivity(PhotoSelectorActivity.class,
                new Intent(app, PhotoSelectorActivity.class).putExtra("Mode", 0).putExtra("SETUPSYSTEMCAMERA", 17))
                .setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is a file URI, so its path names the file the test writes as the camera
        // would.
        File target = new File(output.getPath());
        // The camera writes the picture where it was asked to.
        SquarePhotos.write(target.getParentFile(), target.getName());
        // The capture result carries no data; the picker must use the output URI it chose itself.
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());

        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertEquals(SquareActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets the same output URI as SelectPicturePath2.
        assertEquals(output, edit.getParcelableExtra("SelectPicturePath2"));
        // The decoded height equals that of the photo written at the output path.
        assertEquals(SquarePhotos.HEIGHT, openEditor(edit).currentBitmap.getHeight());
    }

    @Test
    public void unreadablePhotoGoesBackToThePicker() {
        // The URI names a file that is never written.
        Intent edit = new Intent(app, SquareActivity.class)
                .putExtra("SelectPicturePath2", Uri.fromFile(new File(app.getCacheDir(), "missing.jpg")));
        // No waiting is needed: the editor gives up during setup().
        SquareActivity square = Robolectric.buildActivity(SquareActivity.class, edit).setup().get();
        Intent back = shadowOf(square).getNextStartedActivity();
        assertEquals(PhotoSelectorActivity.class.getName(), back.getComponent().getClassName());
        // The default of true makes a missing extra fail, so the editor must put isShowIndex as
        // false.
        assertFalse(back.getBooleanExtra("isShowIndex", true));
        assertTrue(square.isFinishing());
    }
}
