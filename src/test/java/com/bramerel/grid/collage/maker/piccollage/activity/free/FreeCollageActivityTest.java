/*
 * Robolectric tests that drive the free collage editor and check what it draws. Setup registers
 * SavingMediaStore as the "media" provider, stores three solid 120x90 photos (red with a green
 * right strip, blue, yellow) and opens FreeCollageActivity on the first two. open() must finish
 * before any assertion, since it waits until the photos have become stickers on freeView. Most
 * checks export the canvas with shown() and sample pixels at the fractional photo positions that
 * FreeView.composePosition gives for the current arrangement. Bottom-bar tools are reached through
 * bar(), and the newest panel through panel().
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.Views;
import com.bramerel.grid.collage.maker.piccollage.activity.HomeActivity;
import com.bramerel.grid.collage.maker.piccollage.activity.ShareActivity;
import com.bramerel.grid.collage.maker.piccollage.stickervertical.VerStickerView;
import com.galdato.libfreecollage.filter.ViewSelectorFilterAll;
import com.galdato.libfreecollage.view.FreeView;
import com.galdato.libfreecollage.view.ViewBgImageBg;
import com.galdato.libfreecollage.widget.free.ViewBgImageBlur;
import com.galdato.libfreecollage.widget.free.ViewBgImageBorder;
import com.galdato.libfreecollage.widget.free.ViewBgImageLayout;
import com.rennemex.photochoose.PhotoChooseActivity;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.text.BMTextDrawer;
import org.galmerix.lib.resource.BMWBRes;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers fix a 360x640dp xhdpi screen, so the bar and panel positions that
 * assertCanvasBetweenTheBars compares come out the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FreeCollageActivityTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * String forms of the three inserted photo uris, in red, blue, yellow order; setup passes only
     * the first two to the editor.
     */
    private final ArrayList<String> uris = new ArrayList<>();
    /**
     * Set by open(); the chooser test replaces the editor that setup opened with a new one.
     */
    private FreeCollageActivity editor;

    @Before
    public void storeARedABlueAndAYellowPhotoAndOpenTheEditorOnTheFirstTwo() throws Exception {
        // Must run before the inserts below, so that the resolver's "media" authority reaches
        // SavingMediaStore.
        Robolectric.setupContentProvider(SavingMediaStore.class, "media");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        File camera = storage.newFolder("DCIM", "Camera");
        int i = 0;
        for (int color : new int[]{Color.RED, Color.BLUE, Color.YELLOW}) {
            // i++ is post-increment, so the red photo becomes p0.png and is inserted with i
            // already 1, blue p1.png with 2, and yellow p2.png with 3.
            File file = new File(camera, "p" + (i++) + ".png");
            // The width of 120 is also assumed by redPhotoLeft, which divides by 120 to get export
            // pixels per photo pixel.
            Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            if (color == Color.RED) {
                // a green strip on the right quarter shows which way the red photo faces
                for (int x = 90; x < 120; x++) {
                    for (int y = 0; y < 90; y++) {
                        bitmap.setPixel(x, y, Color.GREEN);
                    }
                }
            }
            uris.add(SavingMediaStore.insertPhoto(resolver, bitmap, file, "Camera", i).toString());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeCollageActivity.class);
        intent.putStringArrayListExtra("uris", new ArrayList<>(uris.subList(0, 2)));
        open(intent);
    }

    private void open(Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume and makes it visible.
        editor = Robolectric.buildActivity(FreeCollageActivity.class, intent).setup().get();
        // Polls at most 500 times (about five seconds), idling the main looper each round, until
        // at least one photo is on the canvas. It does not fail on timeout, so a load that never
        // finishes shows up later as a wrong sticker count.
        for (int n = 0; n < 500 && editor.freeView.getStickerFreeCount() == 0; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Bitmap shown() {
        // A one-slot array lets the lambda store the result. The bitmap comes back only if
        // exportBitmap calls back before it returns; otherwise this yields null.
        final Bitmap[] out = new Bitmap[1];
        editor.freeView.exportBitmap(editor.viewWidth, bitmap -> out[0] = bitmap);
        return out[0];
    }

    private int photoCentre(Bitmap export, int photo) {
        // pos[0] and pos[1] are fractions of width and height. For example, 0.25 and 0.5 on a
        // 720x720 export sample pixel (180, 360).
        float[] pos = FreeView.composePosition(editor.freeView.getComposeIndex(), 2, photo);
        return export.getPixel((int) (pos[0] * export.getWidth()), (int) (pos[1] * export.getHeight()));
    }

    /** Taps a tool of the bottom bar, which scrolls to it first as a swipe would. */
    private void bar(int item) {
        View tool = editor.findViewById(item);
        ((HorizontalScrollView) editor.findViewById(R.id.hs_collage_bg_scroller)).scrollTo(tool.getLeft(), 0);
        tapAndSettle(tool);
    }

    /** Taps and lets the panels finish sliding. */
    private static void tapAndSettle(View view) {
        Views.tap(view);
        // One second of looper time lets panel slide animations reach their end positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private int top(int id) {
        int[] at = new int[2];
        editor.findViewById(id).getLocationOnScreen(at);
        return at[1];
    }

    /** The canvas shows whole below the top bar and above the open panel, or the tool bar. */
    private void assertCanvasBetweenTheBars() {
        Rect canvas = new Rect();
        // getGlobalVisibleRect returns false when nothing of the view is visible; the size checks
        // that follow show that no part is clipped.
        assertTrue("the canvas shows", editor.freeView.getGlobalVisibleRect(canvas));
        assertEquals(editor.viewWidth, canvas.width());
        assertEquals(editor.viewHeight, canvas.height());
        View topBar = editor.findViewById(R.id.template_top_bar);
        assertTrue(canvas + " under the top bar", canvas.top >= top(R.id.template_top_bar) + topBar.getHeight());
        // The lowest allowed canvas bottom is the highest of the three tops: the tool bar, the
        // bottom panel or the sticker container, whichever is currently higher.
        int below = Math.min(top(R.id.freebarscroll), Math.min(top(R.id.bottom_panel), top(R.id.ps_container)));
        assertTrue(canvas + " under a panel at " + below, canvas.bottom <= below);
    }

    /** The chooser's grid of photos once it has loaded them (it loads them again on every pick). */
    private static GridView photos(PhotoChooseActivity chooser) throws InterruptedException {
        GridView photos = null;
        // Finds the grid again on each round because the chooser rebuilds it. After 500 rounds the
        // result may still be null or have fewer than three children.
        for (int n = 0; n < 500 && (photos == null || photos.getChildCount() < 3); n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            photos = Views.find(chooser.getWindow().getDecorView(), GridView.class);
        }
        return photos;
    }

    @Test
    public void fromHomeThreePhotosOpenACanvasThatStaysBetweenTheBarsAroundEveryPanel() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Views.tap(home.findViewById(R.id.home_free));
        PhotoChooseActivity chooser = Robolectric.buildActivity(PhotoChooseActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 3; i++) {
            // The grid is fetched again before each tap because every pick reloads it.
            Views.tap(photos(chooser).getChildAt(i));
        }
        ArrayList<View> next = new ArrayList<>();
        // The Next button is found by its text rather than an id.
        chooser.getWindow().getDecorView().findViewsWithText(next, chooser.getString(R.string.photo_choose_next),
                View.FIND_VIEWS_WITH_TEXT);
        Views.tap(next.get(0));
        // The chooser's result intent opens a second editor, which now holds all three photos.
        open(shadowOf(chooser).getNextStartedActivity());
        assertEquals(3, editor.freeView.getStickerFreeCount());
        assertCanvasBetweenTheBars();

        bar(R.id.item_sticker);
        assertCanvasBetweenTheBars();
        tapAndSettle(editor.findViewById(R.id.cancel_btn));
        assertCanvasBetweenTheBars();

        // One tap switches the square canvas to 5:4, as ratioBarTogglesBetweenSquareAndFiveByFour
        // shows.
        bar(R.id.item_ratio);
        // the tallest canvas, 5:4, from here on
        for (int item : new int[]{R.id.item_layout, R.id.item_blur, R.id.item_frame, R.id.item_filter, R.id.item_bg}) {
            bar(item);
            assertCanvasBetweenTheBars();
            if (item == R.id.item_layout) {
                // the diagonal plate puts the middle photo on the canvas's centre
                tapAndSettle(((ViewGroup) panel().findViewById(R.id.plateStyleList)).getChildAt(1));
            }
            tapAndSettle(panel().findViewById(R.id.ly_return));
            assertCanvasBetweenTheBars();
        }
        // With the diagonal plate chosen above, tapping the canvas selects a photo and opens the
        // photo editor bar.
        tapAndSettle(editor.freeView);
        assertTrue(panel() instanceof ViewFreePhotoEditorBarNew);
        assertCanvasBetweenTheBars();
        tapAndSettle(panel().findViewById(R.id.btn_free_edit_confirm));
        assertCanvasBetweenTheBars();
    }

    private static void pick(View panel, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) panel.findViewById(listId);
        // Simulates choosing a row with no item view, using the position as the id.
        list.performItemClick(null, position, position);
    }

    private View panel() {
        FrameLayout bottom = (FrameLayout) editor.findViewById(R.id.bottom_panel);
        // The last child is the panel added most recently, the one drawn on top.
        return bottom.getChildAt(bottom.getChildCount() - 1);
    }

    @Test
    public void editorShowsThePickedPhotos() {
        assertEquals(2, editor.freeView.getStickerFreeCount());
        Bitmap shown = shown();
        // The photos are solid colours, so each centre shows the exact colour whatever its scale.
        assertEquals(Color.RED, photoCentre(shown, 0));
        assertEquals(Color.BLUE, photoCentre(shown, 1));
    }

    /** The exported pixel at the red photo's left-quarter middle (photo pixel 15, 45). */
    private int redPhotoLeft(Bitmap export) {
        float[] pos = FreeView.composePosition(editor.freeView.getComposeIndex(), 2, 0);
        // Export pixels per photo pixel: pos[2] times the export's shorter side over the photo's
        // 120-pixel width. Pixel 15 lies 45 to the left of the centre, 60, so dx is -45 times that
        // scale, rotated by the tilt pos[3] in degrees.
        float scale = pos[2] * Math.min(export.getWidth(), export.getHeight()) / 120f;
        double tilt = Math.toRadians(pos[3]);
        float dx = -45 * scale;
        return export.getPixel((int) (pos[0] * export.getWidth() + dx * Math.cos(tilt)),
                (int) (pos[1] * export.getHeight() + dx * Math.sin(tilt)));
    }

    @Test
    public void tappingAPhotoOpensItsEditorWhoseMirrorFlipsIt() {
        // Assumes the first arrangement, index 0, at startup, and maps its fractions to the
        // on-screen canvas size to get touch coordinates.
        float[] pos = FreeView.composePosition(0, 2, 0);
        float x = pos[0] * editor.viewWidth;
        float y = pos[1] * editor.viewHeight;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap on the red photo.
        editor.freeView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        editor.freeView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(panel() instanceof ViewFreePhotoEditorBarNew);
        assertEquals(Color.RED, redPhotoLeft(shown()));

        Views.tap(panel().findViewById(R.id.action_btn_flip_confirm));
        // Mirroring puts photo pixel 104, in the green strip, where pixel 15 was.
        assertEquals(Color.GREEN, redPhotoLeft(shown()));
        Views.tap(panel().findViewById(R.id.btn_free_edit_cancel));
        // Cancelling the photo editor restores the unmirrored photo.
        assertEquals(Color.RED, redPhotoLeft(shown()));
    }

    @Test
    public void shuffleChangesTheArrangement() {
        int before = editor.freeView.getComposeIndex();
        Views.tap(editor.findViewById(R.id.image_button));
        // Shuffle must pick a different arrangement, and the blue photo must still sit at its own
        // centre in it.
        assertNotEquals(before, editor.freeView.getComposeIndex());
        assertEquals(Color.BLUE, photoCentre(shown(), 1));
    }

    @Test
    public void layoutBarPlacesThePhotosByThePickedPlate() {
        bar(R.id.item_layout);
        pick(panel(), R.id.plateStyleList, 2);
        // Plate position 2 maps directly to arrangement index 2.
        assertEquals(2, editor.freeView.getComposeIndex());
        assertEquals(Color.RED, photoCentre(shown(), 0));
        assertEquals(Color.BLUE, photoCentre(shown(), 1));
    }

    @Test
    public void ratioBarTogglesBetweenSquareAndFiveByFour() {
        bar(R.id.item_ratio);
        // A 1-pixel tolerance allows for rounding the 5:4 height.
        assertEquals(editor.viewWidth * 5 / 4f, editor.viewHeight, 1f);
        bar(R.id.item_ratio);
        assertEquals(editor.viewWidth, editor.viewHeight);
    }

    @Test
    public void backgroundBarPaintsThePickedBackground() {
        bar(R.id.item_bg);
        assertTrue(panel() instanceof ViewBgImageBg);
        pick(panel(), R.id.imageBgList, 1);
        // Background item 1 paints the corner pixel black.
        assertEquals(Color.BLACK, shown().getPixel(1, 1));
    }

    @Test
    public void blurBarBlursTheFirstPhotoIntoTheBackground() {
        bar(R.id.item_blur);
        assertTrue(panel() instanceof ViewBgImageBlur);
        int corner = shown().getPixel(1, 1);
        // The blurred background comes from the first, red photo, so the corner away from the
        // photos is red.
        assertEquals(Color.RED, corner);
    }

    @Test
    public void frameBarFramesEveryPhotoAndOriTakesItAway() {
        bar(R.id.item_frame);
        assertTrue(panel() instanceof ViewBgImageBorder);
        // Border item 1 is named "white" and item 0 clears the border to null.
        pick(panel(), R.id.plateStyleList, 1);
        assertEquals("white", editor.freeView.getStickerBorderRes().getName());
        pick(panel(), R.id.plateStyleList, 0);
        assertNull(editor.freeView.getStickerBorderRes());
    }

    @Test
    public void filterBarFiltersEveryPhoto() {
        bar(R.id.item_filter);
        ViewSelectorFilterAll filters = (ViewSelectorFilterAll) panel();
        pick(filters, R.id.filterAllList, 12);
        int blue = photoCentre(shown(), 1);
        // After filter 12 the blue photo's centre has equal red and blue channels, which the
        // assertion message calls black and white.
        assertEquals("black and white", Color.red(blue), Color.blue(blue));
    }

    @Test
    public void stickerBarAddsThePickedStickerOnTheCollage() throws Exception {
        bar(R.id.item_sticker);
        FrameLayout stickers = (FrameLayout) editor.findViewById(R.id.ps_container);
        assertTrue(stickers.getChildAt(0) instanceof VerStickerView);
        BMWBImageRes sticker = new BMWBImageRes();
        sticker.setContext(editor);
        sticker.setImageFileName("freecollage/border/white_icon.png");
        sticker.setImageType(BMWBRes.LocationType.ASSERT);
        // Calls the listener directly with an asset image instead of tapping the sticker grid.
        new StickerMaterialListener(editor).onStickersSelected(Collections.<BMWBRes>singletonList(sticker));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, editor.freeView.getSfcView_faces().getStickersCount());
    }

    @Test
    public void tappingTheStickerPanelsPageDotsOverTheStickerToolLeavesOnePanelOpen() {
        // A tap without the scroll in bar() leaves the sticker tool where it sits under the panel.
        tapAndSettle(editor.findViewById(R.id.item_sticker));
        FrameLayout stickers = (FrameLayout) editor.findViewById(R.id.ps_container);
        View panel = stickers.getChildAt(0);
        View dots = panel.findViewById(R.id.sticker_indicatorView);
        Rect tool = new Rect();
        Rect row = new Rect();
        editor.findViewById(R.id.item_sticker).getGlobalVisibleRect(tool);
        dots.getGlobalVisibleRect(row);
        // The dots must lie over the tool, so the tap below checks that it stays on the panel and
        // does not reach the tool to open a second one.
        assertTrue(row + " over " + tool, tool.contains(row.centerX(), row.centerY()));
        tapAndSettle(dots);
        assertEquals(1, stickers.getChildCount());
        assertEquals(panel, stickers.getChildAt(0));
    }

    @Test
    public void textBarAddsATypedTextOnTheCollage() {
        bar(R.id.item_text);
        assertEquals(View.VISIBLE, editor.textView.editTextView.getVisibility());
        // finishEditing with a drawer for "Hello" stands for confirming typed text.
        editor.textView.finishEditing(new BMTextDrawer(editor, "Hello"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, editor.freeView.getSfcView_faces().getStickersCount());
    }

    @Test
    public void saveWritesTheCollageAsJpegAndOpensShare() throws Exception {
        Views.tap(editor.findViewById(R.id.ly_share_container));
        Intent share = null;
        // Gives the save up to 500 rounds of 100 ms looper time to start ShareActivity.
        for (int n = 0; n < 500 && share == null; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            share = shadowOf(editor).getNextStartedActivity();
        }
        assertNotNull("ShareActivity never opened", share);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The saved uri opens through SavingMediaStore.openFile, which serves the file that the
        // save wrote.
        Uri saved = Uri.parse(share.getStringExtra("uri"));
        byte[] bytes;
        try (InputStream in = editor.getContentResolver().openInputStream(saved)) {
            // available() is taken as the whole length, and the read must fill the buffer
            // completely.
            bytes = new byte[in.available()];
            assertEquals(bytes.length, in.read(bytes));
        }
        // Every JPEG starts with the marker bytes FF D8.
        assertEquals("a JPEG", (byte) 0xFF, bytes[0]);
        assertEquals("a JPEG", (byte) 0xD8, bytes[1]);
        Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int red = photoCentre(jpeg, 0);
        int blue = photoCentre(jpeg, 1);
        // Loose thresholds allow for colour drift from JPEG compression.
        assertTrue(Color.red(red) > 200 && Color.blue(red) < 60);
        assertTrue(Color.blue(blue) > 200 && Color.red(blue) < 60);
    }
}
