package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.activity.ShareActivity;
import com.dordetra.bcollage.view.TemplateView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollageActivityTest {

    /** Stands in for the media store the pickers' uris point into: each row names a cache file. */
    public static class MediaProvider extends ContentProvider {
        static File saved;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {
                    MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.ORIENTATION});
            File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            cursor.addRow(new Object[] {file.getAbsolutePath(), "0"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /** A saved picture's row: its bytes go to RELATIVE_PATH/DISPLAY_NAME under storage. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile(),
                    values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            saved.getParentFile().mkdirs();
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(saved, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static String writePng(Context context, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return "content://media/external/images/media/" + name;
    }

    /** Opens the editor on a red and a blue photo and waits until both are shown. */
    private static CollageActivity openRedAndBlue() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ArrayList<String> uris = new ArrayList<String>();
        uris.add(writePng(context, "a.png", Color.RED));
        uris.add(writePng(context, "b.png", Color.BLUE));
        Intent intent = new Intent(context, CollageActivity.class).putStringArrayListExtra("uris", uris);
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.collageView.imageCount == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** Two picked photos open in the first template, one per cell, in order. */
    @Test
    public void opensTwoPhotosInFirstTemplate() throws Exception {
        TemplateView view = openRedAndBlue().collageView;
        assertEquals(2, view.imageCount);
        int[] colors = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            Bitmap shown = view.imageViews[i].getImageBitmap();
            assertNotNull(shown);
            assertEquals(colors[i], shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
    }

    /** Save in the top bar writes a JPEG under Pictures showing each cell's photo, then opens ShareActivity with it. */
    @Test
    public void saveWritesJpegOfCellsAndOpensShare() throws Exception {
        CollageActivity activity = openRedAndBlue();
        TemplateView view = activity.collageView;
        activity.findViewById(R.id.ly_share_container).performClick();
        // The save runs on a worker; the editor waits 100 ms before saving the drawn picture.
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertNotNull(share.getStringExtra("uri"));

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(MediaProvider.saved.getCanonicalPath().startsWith(pictures.getCanonicalPath()));
        BitmapFactory.Options format = new BitmapFactory.Options();
        Bitmap result = BitmapFactory.decodeFile(MediaProvider.saved.getPath(), format);
        assertEquals("image/jpeg", format.outMimeType);
        float scale = result.getWidth() / (float) view.getWidth();
        int[] colors = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            View cell = view.imageViews[i];
            int pixel = result.getPixel((int) ((cell.getX() + cell.getWidth() / 2f) * scale),
                    (int) ((cell.getY() + cell.getHeight() / 2f) * scale));
            assertTrue(Math.abs(Color.red(pixel) - Color.red(colors[i])) < 20);
            assertTrue(Math.abs(Color.blue(pixel) - Color.blue(colors[i])) < 20);
        }
    }
}
