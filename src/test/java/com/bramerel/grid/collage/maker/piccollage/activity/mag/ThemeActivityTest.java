/*
 * Checks that ThemeActivity saves the filled template as a JPEG through MediaStore and then opens
 * ShareActivity. The built-in asset template 1/1 is opened with two solid-colour photos passed in
 * through PhotoSelectCallback. Frames are drawn while virtual time moves on so the screen's timed
 * drawing can finish. The content resolver sends writes for image row 1 into a cache file, and the
 * test decodes that file and samples pixels inside and outside both pieces.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.Views;
import com.bramerel.grid.collage.maker.piccollage.activity.ShareActivity;
import com.velrara.squaremaker.mag.res.mag.MagRes;
import com.velrara.squaremaker.mag.view.DrawView;

import org.galmerix.lib.resource.BMWBRes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    static Bitmap solid(int color) {
        // A 120 x 90 bitmap of one colour, so any pixel taken from a photo reads as exactly that
        // colour.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The pixel at a point of the 600 x 800 template, in a picture of the template's aspect. */
    static int at(Bitmap picture, int x, int y) {
        // Scales template coordinates to the picture; for a 1200 x 1600 picture, (300, 210) maps
        // to (600, 420). Integer division truncates.
        return picture.getPixel(x * picture.getWidth() / 600, y * picture.getHeight() / 800);
    }

    @Test
    public void savingWritesTheTemplateAsShownToAJpegAndOpensShare() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        final File jpeg = new File(app.getCacheDir(), "mag.jpg");
        // The save is expected to insert the row with id 1; the share intent must carry this same
        // URI.
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        // Writes to that row go to the cache file, so the test can decode the bytes afterwards.
        shadowOf(app.getContentResolver()).registerOutputStreamSupplier(row, () -> {
            try {
                return new FileOutputStream(jpeg);
            } catch (FileNotFoundException e) {
                // The supplier lambda cannot throw a checked exception, so it is wrapped.
                throw new RuntimeException(e);
            }
        });
        MagRes res = new MagRes();
        res.setResAddr("1/1/");
        // ASSERT with address "1/1/" makes the activity read the template from the app's assets.
        res.setResType(BMWBRes.LocationType.ASSERT);
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class,
                new Intent(app, ThemeActivity.class).putExtra("magres", res)).setup().get();
        assertEquals(2, activity.puzzleInfo.getPhotoCount());

        // Red is expected to fill piece 1 and blue piece 2, as the pixel checks at the end
        // confirm.
        new PhotoSelectCallback(activity).onPhotosChanged(
                Arrays.asList(Uri.parse("file:///red.jpg"), Uri.parse("file:///blue.jpg")),
                Arrays.asList(solid(Color.RED), solid(Color.BLUE)), null, -1);
        // The screen's frames: the pieces blink five times, then the photos show.
        DrawView drawView = activity.magView.getDrawView();
        Bitmap frame = Bitmap.createBitmap(drawView.getWidth(), drawView.getHeight(), Bitmap.Config.ARGB_8888);
        // Each round draws one frame and then moves the main looper's clock on by 500 ms, so
        // delayed posts run; six rounds span 3 s.
        for (int i = 0; i < 6; i++) {
            drawView.draw(new Canvas(frame));
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }

        Views.tap(activity.findViewById(R.id.editor_btn_save));
        Intent share = null;
        // Polls for up to 10 s, idling the main looper each round until the save has started the
        // next activity.
        for (long end = System.currentTimeMillis() + 10000; share == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }

        assertNotNull(share);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(row.toString(), share.getStringExtra("uri"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap saved = BitmapFactory.decodeFile(jpeg.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // The saved width equals the view's width, so the JPEG is written at the size shown on
        // screen.
        assertEquals(drawView.getWidth(), saved.getWidth());
        // Piece 1 is an ellipse in (20,20)-(580,400); piece 2 is cut by a line from (20,420) to
        // (580,480).
        assertTrue(Color.red(at(saved, 300, 210)) > 200 && Color.blue(at(saved, 300, 210)) < 60);
        // (300, 600) lies below the cutting line, inside piece 2, so the blue photo shows there.
        assertTrue(Color.blue(at(saved, 300, 600)) > 200 && Color.red(at(saved, 300, 600)) < 60);
        // (26, 26) lies outside the ellipse: (274/280)^2 + (184/190)^2 is about 1.9, above 1, so
        // the green background shows there.
        assertTrue(Color.green(at(saved, 26, 26)) > 200);
        // At x = 570 the line lies near y = 479, so (570, 426) is above piece 2 and below the
        // ellipse's bottom at 400, which leaves green background.
        assertTrue(Color.green(at(saved, 570, 426)) > 200);
    }
}
