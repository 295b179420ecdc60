/*
 * Robolectric tests that drive BMStickerCanvasView with MotionEvents built by touch(). Each test
 * first gives the view an exact size with layout(), then places a solid-colour BitmapSticker. The
 * Recorder set in setUp appends one word per callback to events and keeps the last selected
 * sticker, so a test can check the order of callbacks as one space-joined string. The tests cover
 * dragging, a two-finger pinch and turn, the delete and flip handles on the corners, and the
 * scaling that getResultBitmap applies to the on-screen layout.
 */
package org.galmerix.lib.sticker.drawonview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.galmerix.lib.graphics.sticker.BitmapSticker;
import org.galmerix.lib.render.sticker.Sticker;
import org.galmerix.lib.sticker.core.StickerHolder;
import org.galmerix.lib.sticker.util.StickerStateCallback;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BMStickerCanvasViewTest {

    private BMStickerCanvasView canvas;
    /**
     * Filled by Recorder. JUnit makes a new test instance for each test, so each test starts with
     * an empty list.
     */
    private final List<String> events = new ArrayList<String>();
    /**
     * Set only on ACTION_DOWN, so every later event of the same gesture carries the same down
     * time, as real gestures do.
     */
    private long downTime;

    @Before
    public void setUp() {
        canvas = new BMStickerCanvasView(RuntimeEnvironment.getApplication());
        canvas.setStickerCallBack(new Recorder());
    }

    /**
     * Must run before addSticker, which reads canvas.getWidth(). A view that has not been laid out
     * has width 0.
     */
    private void layout(int width, int height) {
        canvas.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        canvas.layout(0, 0, width, height);
    }

    /** A sticker of one colour placed with its top-left corner at (x, y), unscaled. */
    private BitmapSticker addSticker(int color, int size, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The sticker is sized with the laid-out canvas width. A zero width here would mean
        // layout() was skipped.
        BitmapSticker sticker = new BitmapSticker(canvas.getWidth());
        sticker.setBitmap(bitmap);
        Matrix move = new Matrix();
        move.postTranslate(x, y);
        // The translation goes in as the second of the three matrices. The first and third are
        // identity.
        canvas.addSticker(sticker, new Matrix(), move, new Matrix());
        return sticker;
    }

    /** Sends a touch with one or two fingers; float pairs are the fingers' points. */
    private boolean touch(int action, float... xy) {
        // Each finger takes an x,y pair, so a lone trailing value is ignored. The loop gives
        // pointer ids 0 and 1, in order.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count,
                props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
        boolean handled = canvas.onTouchEvent(event);
        // The handled flag is read before the event goes back to the pool, so recycling cannot
        // change the result.
        event.recycle();
        return handled;
    }

    /**
     * ACTION_POINTER_DOWN is 5 and the index shift is 8, so this is 5 | 256 = 261: pointer index
     * 1, the second finger, goes down. SECOND_UP works the same way.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    @Test
    public void stickerIsDraggedPinchedAndDeletedByTheFinger() {
        layout(400, 400);
        // A 40 x 40 sticker covers 50..90 on both axes, so its centre is (70, 70) and the touch at
        // (70, 70) lands inside it.
        BitmapSticker sticker = addSticker(Color.RED, 40, 50, 50);
        StickerHolder holder = canvas.getStickers().get(0);

        // drag from inside the sticker by (+100, +50)
        assertTrue(touch(MotionEvent.ACTION_DOWN, 70, 70));
        // Each move adds (+50, +25), so the centre goes from (70, 70) to (170, 120).
        touch(MotionEvent.ACTION_MOVE, 120, 95);
        touch(MotionEvent.ACTION_MOVE, 170, 120);
        touch(MotionEvent.ACTION_UP, 170, 120);
        float[] center = holder.getCenter();
        assertEquals(170f, center[0], 0.01f);
        assertEquals(120f, center[1], 0.01f);

        // two fingers 20 apart spread to 40 apart and turn a quarter clockwise
        touch(MotionEvent.ACTION_DOWN, 160, 120);
        // The fingers are 20 apart along x, and their midpoint (170, 120) is the sticker's centre.
        touch(SECOND_DOWN, 160, 120, 180, 120);
        // The fingers end 40 apart along y. The gap doubles (scale 2), and the vector (20, 0)
        // turns to (0, 40), which is +90 degrees with y pointing down. The midpoint stays at (170,
        // 120).
        touch(MotionEvent.ACTION_MOVE, 170, 100, 170, 140);
        touch(SECOND_UP, 170, 100, 170, 140);
        touch(MotionEvent.ACTION_UP, 170, 100);
        // At scale 2 the sticker is an 80 x 80 square spanning 130..210 and 80..160. Turning it 90
        // degrees moves its top-left corner to (210, 80).
        assertEquals(2f, holder.getScale(), 0.01f);
        assertEquals(90f, holder.getRotation(), 0.01f);
        center = holder.getCenter();
        assertEquals(170f, center[0], 0.01f);
        assertEquals(120f, center[1], 0.01f);
        // the picture's top-left corner turned to the top right of the 80 x 80 square
        float[] corners = holder.getCorners();
        assertEquals(210f, corners[0], 0.01f);
        assertEquals(80f, corners[1], 0.01f);

        // the delete handle sits on that corner
        touch(MotionEvent.ACTION_DOWN, 210, 80);
        // The expected string has one "changed" for the drag and one for the pinch, though each
        // gesture sent several moves. Deleting adds no "selected" and no "none".
        touch(MotionEvent.ACTION_UP, 210, 80);
        assertEquals(0, canvas.getStickersCount());
        assertEquals("selected changed changed deleted", join(events));
        // onStickerSelected receives the BitmapSticker itself, not its StickerHolder.
        assertEquals(sticker, lastSelected);
    }

    @Test
    public void outputHasTheStickerWhereTheCanvasShowedItScaledToTheOutputSize() {
        // The 40 x 40 sticker at (40, 20) covers x 40..80 and y 20..60, so (60, 40) is its centre
        // on screen.
        layout(200, 100);
        addSticker(Color.RED, 40, 40, 20);

        Bitmap screen = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(screen));
        assertEquals(Color.RED, screen.getPixel(60, 40));

        // The output is twice the view's size in both axes, so the sticker should land at x
        // 80..160 and y 40..120, centred on (120, 80).
        Bitmap output = canvas.getResultBitmap(400, 200);
        assertEquals(400, output.getWidth());
        assertEquals(200, output.getHeight());
        assertEquals(Color.RED, output.getPixel(120, 80));
        // (82, 42) and (157, 117) lie just inside the doubled square. (76, 80) lies left of it and
        // (120, 124) below it; there, 0 means fully transparent.
        assertEquals(Color.RED, output.getPixel(82, 42));
        assertEquals(Color.RED, output.getPixel(157, 117));
        assertEquals(0, output.getPixel(76, 80));
        assertEquals(0, output.getPixel(120, 124));
    }

    @Test
    public void touchOffTheStickersPassesThroughAndUnselects() {
        layout(400, 400);
        addSticker(Color.RED, 40, 50, 50);
        // The touch misses, so it returns false and the event can reach views below. The single
        // touch gives only "none", so the earlier "selected" comes from adding the sticker.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 300, 300));
        assertEquals("selected none", join(events));
        assertEquals(null, canvas.getCurrentSticker());
        // with nothing selected the corner is no delete handle
        assertFalse(touch(MotionEvent.ACTION_DOWN, 44, 44));
        // (44, 44) lies 6 px up and to the left of the corner at (50, 50), outside the picture, so
        // only a handle could have claimed it.
        assertEquals(1, canvas.getStickersCount());
    }

    @Test
    public void flipHandleMirrorsThePicture() {
        layout(400, 400);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The left half (x 0..19) stays red and the right half (x 20..39) turns blue, so a mirror
        // swaps which colour is on which side.
        for (int y = 0; y < 40; y++) {
            for (int x = 20; x < 40; x++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        // The width passed here matches the 400-wide layout, as addSticker would pass.
        BitmapSticker sticker = new BitmapSticker(400);
        sticker.setBitmap(bitmap);
        Matrix move = new Matrix();
        move.postTranslate(100, 100);
        canvas.addSticker(sticker, new Matrix(), move, new Matrix());

        // the flip handle is the bottom-left corner
        touch(MotionEvent.ACTION_DOWN, 100, 140);
        touch(MotionEvent.ACTION_UP, 100, 140);
        // The output matches the view size, so screen points map one to one. At (110, 120), once
        // red, blue now shows, and at (130, 120) red shows.
        Bitmap output = canvas.getResultBitmap(400, 400);
        assertEquals(Color.BLUE, output.getPixel(110, 120));
        assertEquals(Color.RED, output.getPixel(130, 120));
        // Unlike the corner in the first test, this handle keeps the sticker.
        assertEquals(1, canvas.getStickersCount());
    }

    private Sticker lastSelected;

    /**
     * Joins the words with single spaces. An empty list gives an empty string.
     */
    private static String join(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * onStickerPressed records nothing, so presses never show up in the joined string.
     */
    private class Recorder implements StickerStateCallback {
        @Override
        public void onNoStickerSelected() {
            events.add("none");
        }

        @Override
        public void onStickerPressed(Sticker sticker) {
        }

        @Override
        public void onStickerSelected(Sticker sticker) {
            lastSelected = sticker;
            events.add("selected");
        }

        @Override
        public void onStickerDeleted() {
            events.add("deleted");
        }

        @Override
        public void onStickerClicked() {
            events.add("clicked");
        }

        @Override
        public void onStickerChanged() {
            events.add("changed");
        }
    }
}
