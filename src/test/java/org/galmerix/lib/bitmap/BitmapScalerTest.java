/*
 * Checks bitmap decoding with a limit on the longer side. writePng writes a blank PNG of a given
 * size to a temp file. The test decodes it through a URI-based loader and a path-based decoder.
 * Sampling halves the image until the longer side fits; a limit equal to the longer side leaves
 * the image whole, and an unreadable URI yields null.
 */
package org.galmerix.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BitmapScalerTest {

    /**
     * This is public and static so other tests can reuse it. The file is a real temp file and is
     * not deleted here.
     */
    public static File writePng(int w, int h) throws Exception {
        File file = File.createTempFile("picture", ".png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void sampledDecodeKeepsTheLongerSideWithinTheLimit() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = writePng(400, 200);
        Uri uri = Uri.fromFile(file);

        // 400 / 2 = 200 is still over 150, so the sample size is 4.
        Bitmap sampled = BitmapScaler.loadScaled(context, uri, 150);
        // 400 by 200 with a sample size of 4 gives 100 by 50, so the aspect ratio holds.
        assertEquals(100, sampled.getWidth());
        assertEquals(50, sampled.getHeight());
        // The magazine picker's decoder takes the same longer-side limit from a path.
        assertEquals(100, BitmapDecoder.decode(file.getPath(), 150).getWidth());

        // A limit of 400 equals the longer side, so no sampling is applied.
        Bitmap whole = BitmapScaler.loadScaled(context, uri, 400);
        assertEquals(400, whole.getWidth());

        // A missing file makes the loader return null rather than throw.
        assertNull(BitmapScaler.loadScaled(context, Uri.fromFile(new File("/nonexistent/x.png")), 150));
    }
}
