/*
 * Exercises the square editor's canvas, SizeViewRename, on the 300×200 test photo: each test
 * applies one tool and compares rendered pixels against the photo's red, blue and green regions.
 * setUp lays the canvas out at 400×400, calls initSize, hands over the photo, then waits so the
 * photo's own processing finishes first. Tools that process on another thread report through a
 * DoneCallback; flag sets a one-slot boolean, and await idles the main looper until it is set.
 * renderBitmap(SIZE) draws the square canvas, and renderSizeBitmap draws at the width and height
 * given.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.bramerel.grid.collage.maker.piccollage.square.border.TBorderRes;
import com.bramerel.grid.collage.maker.piccollage.view.widget.BorderResList;

import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.filter.gpu.adjust.BrightnessFilter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The square editor's canvas tools on a real photo: each changes the rendered picture the way its
 * name says.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareCanvasToolsTest {
    /**
     * Canvas side in px; every canvas coordinate in these tests assumes 400.
     */
    private static final int SIZE = 400;
    private SizeViewRename canvas;
    private Bitmap photo;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        photo = SquarePhotos.read(context);
        canvas = new SizeViewRename(context);
        // Exact 400×400 measure and layout come before initSize, which in turn comes before the
        // photo is set.
        canvas.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
        canvas.layout(0, 0, SIZE, SIZE);
        canvas.initSize();
        canvas.setPictureImageBitmap(photo);
        // The photo's own processing thread hands over before a test starts another, so it can't
        // finish last and replace that test's result.
        Thread.sleep(200);
        // Runs the queued main-thread hand-over; the 200 ms is a fixed wait, not a completion
        // check.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the canvas's processing thread and main-thread hand-over until done. */
    private void await(boolean[] done) throws InterruptedException {
        // Up to 200 times 10 ms; the assertion message names the wait if it ran out.
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("canvas processing finished", done[0]);
    }

    /**
     * Only onDone matters here; messages are ignored.
     */
    private static DoneCallback flag(final boolean[] done) {
        return new DoneCallback() {
            @Override
            public void onDone() {
                done[0] = true;
            }

            @Override
            public void onMessage(String msg) {
            }
        };
    }

    @Test
    public void fitPlacesThePhotoOnTheCanvas() {
        // A 3:2 photo fitted on a square canvas leaves white above it.
        assertEquals(Color.WHITE, canvas.renderBitmap(SIZE).getPixel(60, 10));
        canvas.setTop();
        assertTrue(SquarePhotos.near(canvas.renderBitmap(SIZE).getPixel(60, 10), 220, 30, 30, 40));
        // setOrignial undoes setTop, then toggleDisplayType fills the square, so the top-left is
        // red and the bottom-right (340, 390) is blue.
        canvas.setOrignial();
        canvas.toggleDisplayType();
        Bitmap filled = canvas.renderBitmap(SIZE);
        assertTrue(SquarePhotos.near(filled.getPixel(60, 10), 220, 30, 30, 40));
        assertTrue(SquarePhotos.near(filled.getPixel(340, 390), 30, 30, 220, 40));
    }

    @Test
    public void blurBackgroundIsASoftCopyOfThePhoto() {
        canvas.setBlurBackground(0.8f);
        Bitmap out = canvas.renderBitmap(SIZE);
        // Points in the top rows lie outside the fitted photo, so they show only the background,
        // which follows the photo's colours: red on the left, blue on the right.
        int left = out.getPixel(20, 10);
        int right = out.getPixel(380, 10);
        assertTrue(Color.red(left) > Color.blue(left) + 60);
        assertTrue(Color.blue(right) > Color.red(right) + 60);
        // Across the red/blue seam the colour changes gradually, not in one step.
        int middle = out.getPixel(SIZE / 2, 10);
        // Both red and blue above 60 at x 200 means the seam is blended rather than a hard edge.
        assertTrue(Color.red(middle) > 60 && Color.blue(middle) > 60);
    }

    @Test
    public void mosaicBackgroundIsMadeOfBlocks() {
        canvas.setMosaicBackground(true);
        Bitmap out = canvas.renderBitmap(SIZE);
        // Blocks are 400 / 24 = 16 px in integer division, so x 2 and x 13 fall in the first block
        // and must match exactly.
        int block = SIZE / 24;
        assertEquals(out.getPixel(2, 4), out.getPixel(block - 3, 4));
        assertTrue(Color.red(out.getPixel(2, 4)) > Color.blue(out.getPixel(2, 4)) + 60);
        assertTrue(Color.blue(out.getPixel(SIZE - 3, 4)) > Color.red(out.getPixel(SIZE - 3, 4)) + 60);
    }

    @Test
    public void shadowDarkensAroundThePhoto() throws Exception {
        boolean[] done = new boolean[1];
        canvas.setShadow(15);
        canvas.updateImage(flag(done));
        await(done);
        // Shadow 15 widens the processed bitmap by 15 on each side: 300 + 30 = 330.
        assertEquals(SquarePhotos.WIDTH + 30, canvas.cropBitmap.getWidth());
        Bitmap out = canvas.renderSizeBitmap(SquarePhotos.WIDTH + 30, SquarePhotos.HEIGHT + 30);
        // (150, 220) is below the photo's 200 rows inside the added margin; red under 230 means it
        // is darker than white.
        int belowPhoto = out.getPixel(SquarePhotos.WIDTH / 2, SquarePhotos.HEIGHT + 20);
        assertTrue(Color.red(belowPhoto) < 230);
    }

    @Test
    public void filterChangesThePhotoColours() throws Exception {
        GPUFilterRes blackAndWhite = new GPUFilterRes();
        blackAndWhite.setContext(RuntimeEnvironment.getApplication());
        // INKWELL at strength 1.0 should leave the red pixel grey.
        blackAndWhite.setFilterType(GPUFilterType.INKWELL);
        boolean[] done = new boolean[1];
        canvas.setFilter(blackAndWhite, 1.0f, flag(done));
        await(done);
        int pixel = canvas.renderSizeBitmap(SquarePhotos.WIDTH, SquarePhotos.HEIGHT).getPixel(20, 100);
        // The pixel at (20, 100) was strongly red; after filtering, red and blue differ by less
        // than 12.
        assertTrue(Math.abs(Color.red(pixel) - Color.blue(pixel)) < 12);
    }

    @Test
    public void frameGoesAroundThePhoto() throws Exception {
        // The border resource at index 1 of the list, cast to TBorderRes.
        TBorderRes frame = (TBorderRes) new BorderResList(RuntimeEnvironment.getApplication()).getRes(1);
        boolean[] done = new boolean[1];
        canvas.setBorder(frame, flag(done));
        await(done);
        Bitmap out = canvas.renderSizeBitmap(SquarePhotos.WIDTH, SquarePhotos.HEIGHT);
        // The left edge pixel (2, 100) takes the frame's pale colour within 20, while (75, 100) is
        // still red photo.
        assertTrue(SquarePhotos.near(out.getPixel(2, SquarePhotos.HEIGHT / 2), 250, 245, 235, 20));
        assertTrue(SquarePhotos.near(out.getPixel(SquarePhotos.WIDTH / 4, SquarePhotos.HEIGHT / 2), 220, 30, 30, 40));
    }

    @Test
    public void adjustBrightensThePhoto() throws Exception {
        // Read before the filter so the comparison uses the same render path.
        int before = canvas.renderSizeBitmap(SquarePhotos.WIDTH, SquarePhotos.HEIGHT).getPixel(20, 100);
        boolean[] done = new boolean[1];
        canvas.setAdjustFilter(new BrightnessFilter(0.3f), flag(done));
        await(done);
        int after = canvas.renderSizeBitmap(SquarePhotos.WIDTH, SquarePhotos.HEIGHT).getPixel(20, 100);
        // Brightness 0.3 on the red pixel must lift green by more than 40.
        assertTrue(Color.green(after) > Color.green(before) + 40);
    }
}
