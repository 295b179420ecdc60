/*
 * Checks magazine templates in three ways. Parsing PuzzleInfo.xml from assets must yield pieces,
 * bounds, overlays and text pieces. Photos must render into those pieces. A text piece's missing
 * font must be fetched from a local material server. readTemplate records the root path and asset
 * location after parsing, and later loads of piece files resolve against them; solid makes
 * one-colour photos that can be told apart in the result.
 */
package com.velrara.squaremaker.mag.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.velrara.squaremaker.core.template.puzzle.PieceBounds;
import com.velrara.squaremaker.lib.puzzle.info.PuzzleData;
import com.velrara.squaremaker.lib.puzzle.info.PuzzleInfo;

import com.bramerel.grid.collage.maker.piccollage.util.MaterialUrls;

import example.materialserver.MaterialServer;

import org.galmerix.lib.io.BMFileLocation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class MagViewTest {

    /**
     * root must end with a slash, because PuzzleInfo.xml is appended to it directly.
     */
    static PuzzleData readTemplate(Context context, String root) throws Exception {
        PuzzleData puzzle = PuzzleInfo.parse(context.getAssets().open(root + "PuzzleInfo.xml"));
        puzzle.setRootPath(root);
        // Marks the template as read from app assets, matching where PuzzleInfo.xml was opened.
        puzzle.setLocationType(BMFileLocation.ASSERT);
        return puzzle;
    }

    static Bitmap solid(int color, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void builtInTemplatesAreReadWithTheirPieces() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PuzzleData first = readTemplate(context, "1/1/");
        assertEquals(600, first.getWidth());
        assertEquals(2, first.getPhotoCount());
        assertEquals("mask1.png", first.getPieces().get(0).getPieceName());
        PieceBounds second = first.getPieces().get(1).getBounds().get(0);
        // Piece 2's first bound starts at y 420 and is 340 tall, in template pixels.
        assertEquals(420f, second.y, 0f);
        assertEquals(340f, second.height, 0f);
        // An overlay mask name can be a shape spec such as round:10 rather than a file name.
        assertEquals("round:10", first.getOverlays().get(0).getMaskName());
        assertEquals(1, first.getTextPieces().get(0).getTextType());

        PuzzleData other = readTemplate(context, "1/2/");
        assertEquals(3, other.getPhotoCount());
        assertEquals("bg1.png", other.getPieces().get(0).getBackgroundName());
        // A piece's frame may start outside the template, here at x -10.
        assertEquals(-10f, other.getPieces().get(0).getFrame().x, 0f);
        assertEquals(2, other.getPieces().get(2).getBounds().size());
    }

    @Test
    public void photosFillThePiecesClippedByMaskAndPath() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MagView magView = new MagView(context, null);
        magView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        magView.layout(0, 0, 300, 400);
        // Red 200 by 100 goes to piece 1 and blue 100 by 100 to piece 2.
        magView.setPhotos(Arrays.asList(solid(Color.RED, 200, 100), solid(Color.BLUE, 100, 100)), null);
        magView.setPuzzle(readTemplate(context, "1/1/"), true);
        // The pieces blink gray and pink on the first draws; the photos show from the sixth.
        for (int i = 0; i < 6; i++) {
            // Each result is recycled at once and the looper advanced 500 ms, six times over, to
            // step past the blinking start.
            magView.getResultBitmap().recycle();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }

        Bitmap result = magView.getResultBitmap();
        assertEquals(300, result.getWidth());
        assertEquals(400, result.getHeight());
        // Template pixels are halved: piece 1 is an ellipse in (20,20)-(580,400), piece 2 is cut
        // by a line from (20,420) to (580,480).
        assertEquals(Color.RED, result.getPixel(150, 105));
        assertEquals(Color.WHITE, result.getPixel(12, 12));
        // (150,300) doubles to (300,600), below the cut, so it is blue. (285,214) doubles to
        // (570,428), where the line is near y 479, so that point is cut away and white.
        assertEquals(Color.BLUE, result.getPixel(150, 300));
        assertEquals(Color.WHITE, result.getPixel(285, 214));
    }

    @Test
    public void aTextsFontMissingHereIsFetchedFromTheServerThenShown() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Starts a local server and points MaterialUrls at it; the finally block resets and stops
        // it even when an assertion fails.
        MaterialServer server = MaterialServer.start();
        MaterialUrls.setServer(server.origin());
        try {
            PuzzleData remote = PuzzleInfo.parse(new FileInputStream(
                    MaterialServer.DEFAULT_MATERIALS + "/magazines/01-postcard/data/PuzzleInfo.xml"));
            EditTextView first = new EditTextView(context);
            first.setmTextPuzzlePiece(remote.getTextPieces().get(0));
            // No cached font yet, so the first view falls back to the default typeface; after the
            // piece is set, the font is expected to appear in the cache.
            assertEquals(Typeface.DEFAULT, first.getmTypeface());

            File font = new File(context.getCacheDir(), "artloom/KOMIKA.ttf");
            long size = new File(MaterialServer.DEFAULT_MATERIALS + "/fonts/KOMIKA.ttf").length();
            // Polls up to 500 times at 10 ms, draining the main looper, until the cached file
            // matches the server file's size.
            for (int i = 0; i < 500 && font.length() != size; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(size, font.length());
            // A new view for the same piece finds the cached font, so its typeface is no longer
            // the default.
            EditTextView second = new EditTextView(context);
            second.setmTextPuzzlePiece(remote.getTextPieces().get(0));
            assertNotEquals(Typeface.DEFAULT, second.getmTypeface());
        } finally {
            MaterialUrls.setServer(null);
            server.stop();
        }
    }
}
