/*
 * Runs two asynchronous saves back to back. The first saves a recycled bitmap and must fail; the
 * second must still write a JPEG into the app's pictures folder and register it in MediaStore.
 * MediaStoreFiles.provide backs image rows 1 and 2 with real files, so the resolver's output
 * streams land on disk. Both listeners append to one shared list, and the test spins the main
 * looper until three entries arrive or ten seconds pass. Each callback records whether it ran on
 * the main thread, so a callback delivered on another thread shows up as a mismatched string.
 */
package org.galmerix.lib.bitmap.output.save;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.bramerel.grid.collage.maker.piccollage.save.BitmapSaver;
import com.bramerel.grid.collage.maker.piccollage.save.ImageSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BitmapSaveManagerTest {

    @Test
    public void aFailedSaveDoesNotBlockTheNextWhichLandsInPicturesAppFolderAndMediaStore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Two rows are registered because the successful save is checked against insert statement
        // 1 and row id 2. That means the failed save is expected to have inserted row 1 first.
        MediaStoreFiles.provide(context, 2);
        ShadowContentResolver media = shadowOf(context.getContentResolver());
        final List<Object> results = new ArrayList<>();

        // Recycling the bitmap before saving makes the save fail. The test expects this to be
        // reported as an IllegalStateException through onSaveFailed.
        Bitmap recycled = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        recycled.recycle();
        BitmapSaver.save(context, recycled, BMSaveDIR.PICTURESAPPDIR, Bitmap.CompressFormat.JPEG, new SaveResultListener() {
            @Override
            public void onSaveSuccess(String path, Uri uri) {
                results.add("unexpected success");
            }

            @Override
            public void onSaveFailed(Exception e) {
                // The exception is stored only when the callback runs on the main thread. The
                // instanceof check below therefore also proves which thread delivered it.
                results.add(Looper.myLooper() == Looper.getMainLooper() ? e : "off the main thread");
            }
        });
        ImageSaver.save(context, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), BMSaveDIR.PICTURESAPPDIR,
                Bitmap.CompressFormat.JPEG, new OnSaveDoneListener() {
                    @Override
                    public void onSaveDone(String path, Uri uri) {
                        // This callback adds two entries, the path and then the URI. The expected
                        // total of three is the one failure plus these two, and the list order
                        // assumes the failure arrives first.
                        results.add(Looper.myLooper() == Looper.getMainLooper() ? path : "off the main thread");
                        results.add(uri);
                    }

                    @Override
                    public void onSavingException(Exception e) {
                        results.add(e);
                    }
                });
        // The saves run off the main thread and post their callbacks back. The loop idles the main
        // looper to deliver those callbacks and sleeps to give the workers time, and the deadline
        // keeps the test from hanging if a callback never comes.
        for (long end = System.currentTimeMillis() + 10000; results.size() < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(3, results.size());
        assertTrue(results.get(0) instanceof IllegalStateException);
        File saved = new File((String) results.get(1));
        // The expected folder is a fixed subdirectory of the public pictures directory. Comparing
        // parent files checks where the file was saved, not just its name.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PicCollage Pro");
        assertEquals(folder, saved.getParentFile());
        // Decoding the written bytes with these options fills outMimeType and outWidth. That
        // confirms the file is a real JPEG with the source width of 40.
        BitmapFactory.Options options = new BitmapFactory.Options();
        byte[] bytes = Files.readAllBytes(saved.toPath());
        assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options));
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(40, options.outWidth);

        // Entry 2 is the URI from onSaveDone. It must match row id 2, which provide registered.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), results.get(2));
        // Insert statement 1 is the second save's row, and its MIME type must match the JPEG
        // format.
        assertEquals("image/jpeg", media.getInsertStatements().get(1).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        List<ShadowContentResolver.UpdateStatement> updates = media.getUpdateStatements();
        // The last update must set IS_PENDING to 0, which publishes the row after its bytes are
        // written.
        assertEquals(0, (int) updates.get(updates.size() - 1).getContentValues().getAsInteger(MediaStore.MediaColumns.IS_PENDING));
    }
}
