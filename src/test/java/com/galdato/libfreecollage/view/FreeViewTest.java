/*
 * Renders a free-collage view offscreen and checks dragging, photo frames, backgrounds and plate
 * styles by reading pixels from its export. Before each test, a red and a blue photo are laid out
 * on a 400-pixel square view over the first background of a background manager. Exports are 800
 * pixels square, so at() doubles view coordinates. Photo centres come from
 * FreeView.composePosition as fractions of the view plus a scale and tilt, so the tests locate
 * photos without fixed points.
 */
package com.galdato.libfreecollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.galdato.libfreecollage.background.BgImageRes;
import com.galdato.libfreecollage.frame.manager.FreeFrameBorderManager;
import com.galdato.libfreecollage.res.resource.background.mg.Bg_Free_Manager;
import com.galdato.libfreecollage.res.resource.collage.PlateStyleManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FreeViewTest {

    private static final int SIZE = 400;
    private Context context;
    private FreeView view;
    private Bitmap red;
    private Bitmap blue;
    /**
     * Set by the edit listener when a photo is tapped for editing; it stays null otherwise, which
     * the drag test relies on.
     */
    private Bitmap edited;

    @Before
    public void twoPhotosOnWhite() {
        context = RuntimeEnvironment.getApplication();
        view = new FreeView(context);
        // 0x40000000 is the MeasureSpec EXACTLY mode bit, so the view is measured at exactly 400
        // by 400 before layout.
        view.measure(SIZE | 0x40000000, SIZE | 0x40000000);
        view.layout(0, 0, SIZE, SIZE);
        red = solid(Color.RED);
        blue = solid(Color.BLUE);
        // Bitmaps and content URIs are paired by position.
        view.setBitmapList(Arrays.asList(red, blue), Arrays.asList(Uri.parse("content://a"), Uri.parse("content://b")));
        view.setBackground(new Bg_Free_Manager(context, 19).getBgResList().get(0), FreeView.BgScaleType.BG_11);
        // Runs after the bitmaps and background are set, so the photos are placed for the
        // 400-pixel size.
        view.updateLayout(SIZE, SIZE);
        view.setViewFreePhotoEditorBarOnClickListener(new FreeView.OnPhotoEditListener() {
            @Override
            public void onPhotoEdit(Bitmap bitmap, Uri uri) {
                edited = bitmap;
            }

            @Override
            public void onEditorClose() {
            }

            @Override
            public void onEditorCancel() {
            }
        });
    }

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Reads the result straight after the call, so it relies on exportBitmap invoking the callback
     * before it returns.
     */
    private Bitmap export() {
        final Bitmap[] out = new Bitmap[1];
        view.exportBitmap(SIZE * 2, bitmap -> out[0] = bitmap);
        return out[0];
    }

    /** The exported pixel at a view point, the export being twice the view's size. */
    private static int at(Bitmap export, float x, float y) {
        // For example, view point (1, 200) reads export pixel (2, 400).
        return export.getPixel(Math.round(x * 2), Math.round(y * 2));
    }

    private float[] centre(int composeIndex, int i) {
        // pos[0] and pos[1] are the photo's centre as fractions of the view, scaled here to
        // pixels.
        float[] pos = FreeView.composePosition(composeIndex, 2, i);
        return new float[]{pos[0] * SIZE, pos[1] * SIZE};
    }

    @Test
    public void dragMovesTheTouchedPhoto() {
        float[] c = centre(0, 0);
        long now = SystemClock.uptimeMillis();
        // The down lands on photo 0's centre. Moves to +(30,40) and +(60,80), then an up at the
        // last point, drag it 60 right and 80 down.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, c[0] + 30, c[1] + 40, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, c[0] + 60, c[1] + 80, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, c[0] + 60, c[1] + 80, 0));

        // Red at the drop point shows photo 0 followed the finger.
        assertEquals(Color.RED, at(export(), c[0] + 60, c[1] + 80));
        assertNull("a drag is no tap", edited);
    }

    @Test
    public void frameGoesRoundEveryPhotoAndNullTakesItAway() {
        // Entry 0, named ori, is expected to draw no frame; entry 1 draws white at the probe
        // point.
        FreeFrameBorderManager frames = new FreeFrameBorderManager(context, 9);
        assertEquals("ori", frames.getBorderRes(0).getName());
        // A black background makes any frame pixel stand out.
        view.setBackground(colour(Color.BLACK), FreeView.BgScaleType.BG_11);
        float[] pos = FreeView.composePosition(0, 2, 0);
        // The frame lies just outside the photo's short side (photos are 120 x 90, tilted a few
        // degrees), a point on the photo's vertical centre line above its top edge.
        float scale = pos[2] * SIZE / 120f;
        double tilt = Math.toRadians(pos[3]);
        float out = 45 * scale + 4;
        // Moves along the tilted vertical axis: sin for x and minus cos for y, so at tilt 0 the
        // point sits straight above the centre.
        float x = (float) (pos[0] * SIZE + out * Math.sin(tilt));
        float y = (float) (pos[1] * SIZE - out * Math.cos(tilt));

        assertEquals(Color.BLACK, at(export(), x, y));
        // Frame 1 turns the probe white; null then removes the frame and the probe reads black
        // again.
        view.setStickerBorderRes(frames.getBorderRes(1));
        assertEquals(Color.WHITE, at(export(), x, y));
        view.setStickerBorderRes(null);
        assertEquals(Color.BLACK, at(export(), x, y));
    }

    private static BgImageRes colour(int color) {
        BgImageRes res = new BgImageRes();
        res.setBgColor(color);
        return res;
    }

    @Test
    public void backgroundPictureForegroundAndBlur() {
        List<BgImageRes> backgrounds = new Bg_Free_Manager(context, 19).getBgResList();
        // The second-to-last background is the one drawn with a foreground layer that paints a
        // white edge.
        BgImageRes decorated = backgrounds.get(backgrounds.size() - 2);
        view.setBackground(decorated, FreeView.BgScaleType.BG_11);
        // fg_1 draws a white edge over a picture that is not white.
        assertEquals(Color.WHITE, at(export(), 1, SIZE / 2f));
        // BG_NOFG fits the same background without its foreground, so the left edge shows the
        // picture instead.
        view.fitBackground(decorated, SIZE, SIZE, FreeView.BgScaleType.BG_NOFG);
        assertNotEquals(Color.WHITE, at(export(), 1, SIZE / 2f));

        Bitmap blur = solid(Color.YELLOW);
        // A null drawable with a bitmap puts that bitmap behind the photos, so the corner reads
        // yellow.
        view.setBackgroundBitmapDrawable(null, blur);
        assertEquals(Color.YELLOW, at(export(), 2, 2));
    }

    @Test
    public void platesMatchTheRandomComposeRange() {
        PlateStyleManager plates = new PlateStyleManager(context);
        // initRes with 4 must give six plate styles with 56-pixel-wide icons; with 1, three
        // styles.
        plates.initRes(4, FreeView.BgScaleType.BG_54);
        assertEquals(6, plates.getCount());
        Bitmap icon = plates.getRes(0).getIconBitmap();
        assertEquals(56, icon.getWidth());
        plates.initRes(1, FreeView.BgScaleType.BG_11);
        assertEquals(3, plates.getCount());
    }
}
