/*
 * Covers image resources loaded from a cache file or from assets, and colour resources resolved
 * from ids. Recorder implements both listener interfaces. It turns every success into one "WxH"
 * string and each interface's failure into a different word. A single event list therefore shows
 * which callback each load path used, and in what order.
 */
package org.galmerix.lib.resource;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.galmerix.lib.bitmap.BitmapScalerTest.writePng;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BMWBImageResTest {

    /** Records what each listener vocabulary was told. */
    static class Recorder implements BMWBImageRes.OnImageLoadListener, BMWBImageRes.ImageLoadListener {
        /**
         * Entries appear in callback order. The test reads the list right after the calls without
         * idling, so the loads must report synchronously.
         */
        final List<Object> events = new ArrayList<Object>();

        @Override
        public void onImageLoaded(Bitmap bitmap) {
            events.add(bitmap.getWidth() + "x" + bitmap.getHeight());
        }

        @Override
        public void onImageLoadFailed() {
            events.add("failed");
        }

        @Override
        public void onImageLoadFinish(Bitmap bitmap) {
            // A success from either interface records the same "WxH" text, so only the failures
            // tell the two interfaces apart.
            onImageLoaded(bitmap);
        }

        @Override
        public void onImageLoadFail() {
            events.add("fail");
        }
    }

    @Test
    public void loadsACacheFileAndReportsAMissingImageAsAFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();

        BMWBImageRes cached = new BMWBImageRes();
        cached.setImageType(BMWBRes.LocationType.CACHE);
        // The CACHE type reads the given path as a file, here a real 30 by 20 PNG from writePng.
        cached.setImageFileName(writePng(30, 20).getPath());
        cached.loadBitmap(context, recorder);

        BMWBImageRes missing = new BMWBImageRes();
        missing.setImageType(BMWBRes.LocationType.ASSERT);
        missing.setImageFileName("no/such/sticker.png");
        // The cast selects the OnImageLoadListener overload, whose failure callback adds "failed".
        // loadImage then reports through the other interface, which adds "fail".
        missing.loadImageBitmap(context, (BMWBImageRes.OnImageLoadListener) recorder);
        missing.loadImage(context, recorder);

        assertEquals("[30x20, failed, fail]", recorder.events.toString());
    }

    @Test
    public void colourIdsAreResolvedThroughTheContext() {
        ColorBackgroundRes res = new ColorBackgroundRes();
        res.setContext(RuntimeEnvironment.getApplication());
        // getColorValue resolves the id through the context set above, so setContext must come
        // first.
        res.setColorId(android.R.color.white);
        assertEquals(0xFFFFFFFF, res.getColorValue());
        // setColor stores a raw ARGB value that getColor reads back, separate from the id lookup.
        res.setColor(0xFF123456);
        assertEquals(0xFF123456, res.getColor());
    }
}
