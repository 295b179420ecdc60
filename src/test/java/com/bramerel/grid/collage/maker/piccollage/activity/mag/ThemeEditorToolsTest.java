/*
 * Drives ThemeActivity, the magazine editor, on a fixed 360 x 640 dp xhdpi screen, the way a user
 * would. There are two ways in: open builds the activity directly on a bundled template and hands
 * it generated photos, while openFromHome starts the material server, fills an album in a media
 * store and taps through home and the template library to the picker. Touches are sent through the
 * window's decor view at template points converted by point, and results are read back at template
 * points from the editor's result bitmap with pixel, or from the saved JPEG with save. blink and
 * the looper idles run pending main-thread work before each assertion.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrovio.libphotoselector.photoselect.FakeMediaStore;
import com.bramerel.grid.collage.maker.piccollage.Views;
import com.bramerel.grid.collage.maker.piccollage.activity.HomeActivity;
import com.bramerel.grid.collage.maker.piccollage.activity.free.SavingMediaStore;
import com.bramerel.grid.collage.maker.piccollage.stickervertical.VerStickerView;
import com.bramerel.grid.collage.maker.piccollage.view.SquarePhotos;
import com.bramerel.grid.collage.maker.piccollage.view.widget.label.BMEditTextView;
import com.velrara.squaremaker.R;
import com.velrara.squaremaker.mag.res.mag.MagRes;
import com.velrara.squaremaker.mag.view.DrawView;
import com.velrara.squaremaker.mag.view.EditTextView;
import com.velrara.squaremaker.mag.view.MagTextEditView;

import org.galmerix.instatextview.labelview.BMListLabelView;
import org.galmerix.lib.text.BMTextDrawer;
import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import example.materialserver.MaterialServer;

import static com.bramerel.grid.collage.maker.piccollage.Views.find;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.startServer;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.stopServer;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The magazine editor's tools, driven as the user drives them: taps on the canvas and buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemeEditorToolsTest {

    /**
     * Set by open or openFromHome; every helper below reads it, so one of them must run first in
     * each test.
     */
    ThemeActivity activity;
    /**
     * Only openFromHome starts a server; in tests that use open it stays null when tearDown passes
     * it on.
     */
    MaterialServer server;

    @After
    public void tearDown() {
        stopServer(server);
    }

    /** Opens a built-in template and fills its pieces with one photo each, left half of each red. */
    void open(String template, int... colors) {
        // The template is found by its address, such as "1/1/" or "1/2/", among the bundled
        // resources (location type ASSERT).
        MagRes res = new MagRes();
        res.setResAddr(template);
        res.setResType(BMWBRes.LocationType.ASSERT);
        activity = Robolectric.buildActivity(ThemeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeActivity.class).putExtra("magres", res))
                .setup().get();
        // With no colours the pieces stay empty, which aCameraPhotoFillsTheFirstEmptyPiece needs.
        if (colors.length == 0) {
            return;
        }
        Bitmap[] photos = new Bitmap[colors.length];
        Uri[] uris = new Uri[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // Each photo is 120 x 90 in its colour; the clip then keeps the red fill to x 0 to 59,
            // so the left half is red and the right half keeps the given colour.
            photos[i] = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            photos[i].eraseColor(colors[i]);
            Canvas canvas = new Canvas(photos[i]);
            canvas.clipRect(0, 0, 60, 90);
            canvas.drawColor(Color.RED);
            // Each photo gets its own uri, p0.jpg, p1.jpg and so on, in the same order as the
            // bitmaps.
            uris[i] = Uri.parse("file:///p" + i + ".jpg");
        }
        // Hands the photos over through the callback the picker reports to, so the picker itself
        // is never touched.
        new PhotoSelectCallback(activity).onPhotosChanged(Arrays.asList(uris), Arrays.asList(photos), null, -1);
        blink();
    }

    /** Draws the canvas as the screen does: the pieces blink five times before the photos show. */
    void blink() {
        // Each pass draws into an off-screen frame the size of the canvas and then runs the main
        // looper's work due in the next 500 ms, so six passes advance the clock 3 s in all.
        DrawView drawView = activity.magView.getDrawView();
        Bitmap frame = Bitmap.createBitmap(drawView.getWidth(), drawView.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 6; i++) {
            drawView.draw(new Canvas(frame));
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * From home: Magazine, then the library's first template (two pieces). The picker opens on an
     * album of four 600 x 400 photos, the left half of each in its colour, the right half white.
     */
    void openFromHome(int... colours) throws Exception {
        server = startServer();
        // Registers SavingMediaStore as the provider for the media authority, so content resolver
        // calls on that authority reach it for the rest of the test.
        Robolectric.setupContentProvider(SavingMediaStore.class, "media");
        File album = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Camera");
        album.mkdirs();
        // Photo i is 600 x 400, white with its left 300 px in colours[i]. The last argument falls
        // as i rises (2000, 1999, ...), and the tests count on picker cell i showing photo i.
        for (int i = 0; i < colours.length; i++) {
            Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.WHITE);
            Canvas canvas = new Canvas(photo);
            canvas.clipRect(0, 0, 300, 400);
            canvas.drawColor(colours[i]);
            FakeMediaStore.insertPhoto(RuntimeEnvironment.getApplication().getContentResolver(), photo,
                    new File(album, i + ".png"), "Camera", 2000 - i);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Robolectric only records the started activity, so the test builds MagMaterialLib from
        // the recorded intent itself, and likewise ThemeActivity from the library's intent.
        Views.tap(home.findViewById(com.bramerel.grid.collage.maker.piccollage.R.id.home_magazine));
        MagMaterialLib lib = Robolectric.buildActivity(MagMaterialLib.class, shadowOf(home).getNextStartedActivity()).setup().get();
        final RecyclerView templates = (RecyclerView) lib.findViewById(R.id.gridview);
        // The library is expected to show three templates; the first one has two pieces.
        waitFor("the templates", () -> templates.getChildCount() == 3);
        Views.tap(templates.getChildAt(0));
        activity = Robolectric.buildActivity(ThemeActivity.class, shadowOf(lib).getNextStartedActivity()).setup().get();
        // False while the picker does not exist yet or while any cell's thumbnail bitmap is still
        // null; true only once every album photo has a loaded cell.
        waitFor("the album's thumbnails", () -> {
            GridView grid = picker();
            for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
                ImageView thumb = (ImageView) grid.getChildAt(i).findViewById(R.id.iv_thumb_view);
                if (((BitmapDrawable) thumb.getDrawable()).getBitmap() == null) {
                    return false;
                }
            }
            return grid != null && grid.getChildCount() == colours.length;
        });
    }

    GridView picker() {
        // findViewById returns null until the picker has a grid, which the wait in openFromHome
        // allows for.
        return (GridView) activity.photoSelectView.findViewById(R.id.photo_gridview);
    }

    /** Taps the album's photo i in the picker and waits until its piece has it. */
    void pick(int i) throws Exception {
        Views.tap(picker().getChildAt(i));
        // Waits for the picker's loading flag to clear, then blinks so the piece has drawn the
        // photo before any pixel is read.
        waitFor("the photo", () -> !activity.photoSelectView.loading);
        blink();
    }

    /** The point in the window of a point of the template. */
    float[] point(float x, float y) {
        DrawView drawView = activity.magView.getDrawView();
        View content = (View) drawView.getParent();
        // One factor serves both axes: the canvas width in pixels over the template width. For
        // example, with a 600-wide template on a 900 px canvas the factor is 1.5, and template
        // point (100, 200) lands at the magazine view's window position plus the canvas parent's
        // offset plus (150, 300).
        float scale = drawView.getWidth() / (float) activity.puzzleInfo.getWidth();
        int[] window = new int[2];
        activity.magView.getLocationInWindow(window);
        return new float[]{window[0] + content.getLeft() + x * scale, window[1] + content.getTop() + y * scale};
    }

    /** A finger on the screen at a point of the canvas, through the window as Views.tap goes. */
    void touch(int action, long downTime, float[] p) {
        // All events of one gesture share downTime, so the window sees them as one gesture; the
        // event time is the current uptime.
        dispatch(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, p[0], p[1], 0));
    }

    void dispatch(MotionEvent event) {
        // Going through the decor view makes every layer's hit testing and interception apply, as
        // on a device.
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
    }

    void tap(float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, down, point(x, y));
        // The UP follows the DOWN at once, so this is a tap rather than a long press; idling then
        // runs the click work it posted.
        touch(MotionEvent.ACTION_UP, down, point(x, y));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps Save and reads the JPEG that the share screen is given. */
    Bitmap save() throws Exception {
        Views.tap(Views.withText(activity.getWindow().getDecorView(), "Save"));
        // A one-element array lets the lambda hand out the intent, since a lambda can capture only
        // effectively final locals.
        final Intent[] share = new Intent[1];
        waitFor("the share screen", () -> (share[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The share intent carries the saved picture's uri as a string extra; try-with-resources
        // closes the stream after decoding.
        try (InputStream in = activity.getContentResolver().openInputStream(Uri.parse(share[0].getStringExtra("uri")))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The pixel at a point of the template in the picture that Save writes. */
    int pixel(float x, float y) {
        Bitmap result = activity.magView.getResultBitmap();
        // Each axis is scaled on its own and then truncated. For example, a 1200 x 1600 result of
        // a 600 x 800 template maps (150, 210) to pixel (300, 420).
        return result.getPixel((int) (x * result.getWidth() / activity.puzzleInfo.getWidth()),
                (int) (y * result.getHeight() / activity.puzzleInfo.getHeight()));
    }

    @Test
    public void tappingATemplateTextEditsItsTextAndFont() {
        // Template "1/2/" has three pieces (see theTemplateTabSwitchesToAnotherTemplate), so it
        // gets three photos.
        open("1/2/", Color.BLUE, Color.BLUE, Color.BLUE);
        // Held from before the tap, so the asserts check that this same view took the new text and
        // font.
        EditTextView text = find(activity.magView, EditTextView.class);
        // The text's rect is (30,500)-(290,560).
        tap(160, 530);

        MagTextEditView editor = find(activity.panelContainer, MagTextEditView.class);
        EditText field = (EditText) editor.findViewById(R.id.mag_edit);
        assertEquals("Summer", field.getText().toString());
        field.setText("Winter");
        ListView fonts = (ListView) editor.findViewById(R.id.font_list);
        // The typeface at position 2 is read from the adapter before that position is clicked, so
        // the assert compares with what was chosen.
        Typeface font = (Typeface) fonts.getAdapter().getItem(2);
        fonts.performItemClick(null, 2, 2);
        editor.findViewById(R.id.ok).performClick();

        assertEquals("Winter", text.getTextString());
        assertEquals(font, text.getmTypeface());
        // OK must also remove the editor from the panel container.
        assertNull(find(activity.panelContainer, MagTextEditView.class));
    }

    @Test
    public void tappingAPieceOpensToolsThatRotateMirrorAndFilterItAndTheEditsOutlastThePanels() {
        open("1/1/", Color.BLUE, Color.BLUE);
        // The first tap closes the photo picker, the second opens the tools.
        tap(300, 200);
        tap(300, 200);
        View tools = activity.magToolView;
        assertNotNull(tools);
        // The photo's left half is red: the piece shows red on its left, blue on its right.
        assertEquals(Color.RED, pixel(150, 210));
        // With the photo mirrored, its right half, which is blue, moves to the piece's left, and
        // its red half moves to the right.
        Views.tap(tools.findViewById(R.id.mag_mirror));
        assertEquals(Color.BLUE, pixel(150, 210));
        assertEquals(Color.RED, pixel(450, 210));

        // A quarter turn clockwise brings the mirrored photo's blue left half to the top.
        Views.tap(tools.findViewById(R.id.mag_rotate));
        // After the turn the colours are split between top and bottom, so both checks stand at x
        // 300.
        assertEquals(Color.BLUE, pixel(300, 60));
        assertEquals(Color.RED, pixel(300, 360));

        // A black and white filter, then Back, which closes the panel as the editor grows: the turn
        // and the mirror stay, the turned photo's blue top darker than its red bottom.
        Views.tap(tools.findViewById(R.id.mag_filter));
        View filters = activity.filterView;
        // Taps the first entry of the black-and-white group, then picks item 1 of that group's
        // list.
        Views.tap(((ViewGroup) filters.findViewById(com.bramerel.grid.collage.maker.piccollage.R.id.filter_group_bw)).getChildAt(0));
        // The shared filter bar opens the group's list beside it, past the screen's edge.
        ((AdapterView<?>) filters.findViewById(com.bramerel.grid.collage.maker.piccollage.R.id.hrzlvFilter7)).performItemClick(null, 1, 1);
        Views.tap(activity.findViewById(R.id.editor_btn_back));
        // In black and white, a blue pixel has a lower red channel than a red pixel does.
        assertTrue(Color.red(pixel(300, 60)) < Color.red(pixel(300, 360)));

        // Reopens the tools; Change photo must then put the picker into the panel container.
        tap(300, 200);
        Views.tap(activity.magToolView.findViewById(R.id.mag_change_photo));
        assertEquals(activity.panelContainer, activity.photoSelectView.getParent());
        // As at the start, one tap closes the picker and the next reopens the tools, whose down
        // button then leaves the panel container empty.
        tap(300, 200);
        tap(300, 200);
        Views.tap(activity.magToolView.findViewById(R.id.tv_down));
        assertEquals(0, activity.panelContainer.getChildCount());
    }

    @Test
    public void aLongPressDragSwapsTwoPiecesPhotosAndThePickerAndTheJpegFollow() throws Exception {
        // Three album photos: green, blue and yellow.
        openFromHome(Color.GREEN, Color.BLUE, Color.YELLOW);
        pick(0);
        pick(1);
        Views.tap(activity.photoSelectView.findViewById(R.id.close));
        // Piece 0, mirrored first, takes its new photo unmirrored.
        tools(300, 200);
        Views.tap(activity.magToolView.findViewById(R.id.mag_mirror));
        // tv_down closes the tools so that the long press reaches the canvas.
        Views.tap(activity.magToolView.findViewById(R.id.tv_down));
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, down, point(450, 210));
        // The drag starts on a move 400 ms after the press, and a release after 500 ms drops it.
        Thread.sleep(450);
        // The first move, 5 template units, stays near the press; the second ends at y 600, inside
        // piece 1 by the pixel checks below.
        touch(MotionEvent.ACTION_MOVE, down, point(450, 215));
        Thread.sleep(100);
        touch(MotionEvent.ACTION_MOVE, down, point(450, 600));
        touch(MotionEvent.ACTION_UP, down, point(450, 600));
        shadowOf(Looper.getMainLooper()).idle();
        // After the drop piece 0 shows blue on its left, so it has the blue photo, unmirrored;
        // piece 1 shows green.
        assertEquals(Color.BLUE, pixel(150, 210));
        assertEquals(Color.GREEN, pixel(150, 600));

        // The green photo goes out through its mark and the yellow one takes its piece.
        Views.tap(activity.findViewById(R.id.ll_image));
        // Photo 0 (green) sits in piece 1 after the swap, so removing it frees piece 1 for
        // pick(2).
        Views.tap(picker().getChildAt(0).findViewById(R.id.iv_photo_select_remove));
        pick(2);
        // Cell 0 loses its mark, while cells 1 and 2 are marked because they now fill pieces.
        assertFalse(picker().getChildAt(0).findViewById(R.id.fl_photo_select_bg).isShown());
        assertTrue(picker().getChildAt(1).findViewById(R.id.fl_photo_select_bg).isShown());
        assertTrue(picker().getChildAt(2).findViewById(R.id.fl_photo_select_bg).isShown());
        Views.tap(activity.photoSelectView.findViewById(R.id.close));
        assertEquals(Color.BLUE, pixel(150, 210));
        assertEquals(Color.YELLOW, pixel(150, 600));

        Bitmap saved = save();
        // One factor serves both axes, taken from the saved picture's width over the template's.
        float scale = saved.getWidth() / (float) activity.puzzleInfo.getWidth();
        // Compared with near against pure blue and pure yellow with a margin of 40 rather than
        // exactly, since JPEG encoding is lossy.
        assertTrue(SquarePhotos.near(saved.getPixel((int) (150 * scale), (int) (210 * scale)), 0, 0, 255, 40));
        assertTrue(SquarePhotos.near(saved.getPixel((int) (150 * scale), (int) (600 * scale)), 255, 255, 0, 40));
    }

    @Test
    public void theFilterTabFiltersEveryPhoto() {
        // Two pieces: the right halves (x 450) show green and blue before filtering.
        open("1/1/", Color.GREEN, Color.BLUE);
        activity.findViewById(R.id.ll_filter).performClick();
        View filters = activity.filterView;
        ((ViewGroup) filters.findViewById(com.bramerel.grid.collage.maker.piccollage.R.id.filter_group_bw)).getChildAt(0).performClick();
        ((AdapterView<?>) filters.findViewById(com.bramerel.grid.collage.maker.piccollage.R.id.hrzlvFilter7)).performItemClick(null, 1, 1);

        // Reading both pieces after one filter choice shows that the tab applied it to every
        // piece: for a grey pixel, red equals blue.
        for (int colour : new int[]{pixel(450, 210), pixel(450, 600)}) {
            assertEquals(Color.red(colour), Color.blue(colour));
        }
    }

    @Test
    public void theTemplateTabSwitchesToAnotherTemplate() {
        open("1/1/", Color.GREEN, Color.BLUE);
        // ll_text shows the shortcut panel with the list of templates.
        activity.findViewById(R.id.ll_text).performClick();
        assertEquals(View.VISIBLE, activity.shortcutPanel.getVisibility());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.gridview);
        // Measuring and laying out the list by hand at 1000 x 200 makes the RecyclerView bind view
        // holders, which the lookup below needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        int second = -1;
        // Finds the index of the "1/2/" template; if there is none, second stays -1 and the holder
        // lookup returns null.
        for (int i = 0; i < activity.bottomAdapter.items.size(); i++) {
            if ("1/2/".equals(activity.bottomAdapter.items.get(i).getResAddr())) {
                second = i;
            }
        }
        list.findViewHolderForAdapterPosition(second).itemView.performClick();

        // The switch is checked through the new template's data: three photos and a height of 600.
        assertEquals(3, activity.puzzleInfo.getPhotoCount());
        assertEquals(600, activity.puzzleInfo.getHeight());
    }

    @Test
    public void theStickerAndTextTabsAddToTheCanvas() {
        open("1/1/", Color.GREEN, Color.BLUE);
        // ll_sticker opens the sticker panel; the sticker is then handed in directly through the
        // callback, with an image file taken from the bundled assets.
        activity.findViewById(R.id.ll_sticker).performClick();
        assertNotNull(find(activity.panelContainer, VerStickerView.class));
        BMWBImageRes sticker = new BMWBImageRes();
        sticker.setContext(activity);
        sticker.setImageFileName("1/1/banner.png");
        sticker.setImageType(BMWBRes.LocationType.ASSERT);
        new StickerCallback(activity).onStickersSelected(Collections.<BMWBRes>singletonList(sticker));
        // Idling runs the work posted when the sticker is added, so the count is read after it
        // lands.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.magView.getSfcView_faces().getStickersCount());

        activity.findViewById(R.id.ll_template).performClick();
        // ll_template shows the text editing panel; finishing it with a drawer holding "Hello"
        // adds a second item to the same count.
        assertEquals(View.VISIBLE, find(activity.textEditPanel, BMEditTextView.class).getVisibility());
        activity.textEditPanel.finishEditing(new BMTextDrawer(activity, "Hello"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.magView.getSfcView_faces().getStickersCount());
    }

    @Test
    public void backClosesThePanelsThenAsksBeforeLeaving() {
        open("1/1/", Color.GREEN, Color.BLUE);
        // other keys, such as volume, are not taken for back
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // A volume key must leave the open panels as they are.
        assertNotEquals(0, activity.panelContainer.getChildCount());
        // The first back only closes the panels, and no dialog appears yet.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, activity.panelContainer.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());

        // The second back, with no panels left, asks with an AlertDialog; only its positive button
        // finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCameraPhotoFillsTheFirstEmptyPiece() throws Exception {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // The camera needs mounted external storage and a media provider, which these set up.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        open("1/1/");
        Views.tap(activity.photoSelectView.findViewById(R.id.camera));
        // The capture intent names the output file through EXTRA_OUTPUT; the test writes a yellow
        // photo there and records it in the fake store before returning RESULT_OK.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        File shot = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.YELLOW);
        FakeMediaStore.insertPhoto(activity.getContentResolver(), photo, shot, "Camera", System.currentTimeMillis());
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());

        // The photo loads in the background; each round sleeps 10 ms of real time and runs 100 ms
        // of main-looper work, for up to 300 rounds.
        for (int i = 0; i < 300 && activity.sourceBitmap == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(Color.YELLOW, activity.sourceBitmap.getPixel(1, 1));
    }

    @Test
    public void aCameraResultThatComesBeforeResumeAfterARestartIsTaken() {
        MagRes res = new MagRes();
        res.setResAddr("1/1/");
        res.setResType(BMWBRes.LocationType.ASSERT);
        // Only created and started, not resumed, as after a restart.
        ActivityController<ThemeActivity> restarted = Robolectric.buildActivity(ThemeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeActivity.class).putExtra("magres", res))
                .create().start();
        // The result arrives before resume; the activity must still have built its picker once
        // resumed.
        restarted.get().onActivityResult(65285, Activity.RESULT_OK, new Intent());
        restarted.resume();
        assertNotNull(restarted.get().photoSelectView);
    }

    @Test
    public void theTextEditorsLabelsButtonPutsALabelOnTheCanvas() {
        open("1/1/", Color.GREEN, Color.BLUE);
        activity.findViewById(R.id.ll_template).performClick();
        String labels = activity.getString(R.string.text_label);
        // Clicks every touchable TextView whose text is the text_label string, which opens the
        // label list.
        for (View view : find(activity.textEditPanel, BMEditTextView.class).getTouchables()) {
            if (view instanceof TextView && labels.contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        BMListLabelView list = find(activity.textEditPanel, BMListLabelView.class);
        assertEquals(View.VISIBLE, list.getVisibility());
        ViewPager pager = (ViewPager) list.findViewById(R.id.label_view_pager);
        // Asks the pager's adapter for page 0 directly, then builds and clicks that grid's first
        // cell.
        GridView grid = (GridView) pager.getAdapter().instantiateItem(pager, 0);
        grid.getAdapter().getView(0, null, grid).performClick();
        activity.textEditPanel.findViewById(R.id.button_label_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK puts the chosen label on the canvas as its one item.
        assertEquals(1, activity.magView.getSfcView_faces().getStickersCount());
    }

    @Test
    public void theWatermarkShowsBottomRightAndItsCloseButtonTakesItAway() {
        open("1/1/", Color.GREEN, Color.BLUE);
        DrawView drawView = activity.magView.getDrawView();
        // Child 0 of the canvas is the watermark and child 1 its close button.
        View mark = drawView.getChildAt(0);
        View close = drawView.getChildAt(1);
        Bitmap pieces = drawView.getDrawResult();
        // Reads the drawn canvas 14 px in from its bottom-right corner, where the watermark is
        // drawn.
        assertEquals(0xFF545556, pieces.getPixel(drawView.getWidth() - 14, drawView.getHeight() - 14));

        mark.performClick();
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // Close removes both the watermark and its button from the canvas.
        assertEquals(0, drawView.getChildCount());
    }

    MotionEvent pinch(int action, long downTime, float[] a, float[] b) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        float[][] points = {a, b};
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = points[i][0];
            at[i].y = points[i][1];
        }
        // Two pointers with ids 0 and 1, placed at a and b; the remaining arguments give meta
        // state 0, button state 0, precisions 1, device 0, edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers on the template at (x1, y) and (x2, y) spread apart to (out1, y) and (out2, y). */
    void spread(float y, float x1, float x2, float out1, float out2) {
        long down = SystemClock.uptimeMillis();
        // The order is what a device sends: DOWN of finger 0, POINTER_DOWN with pointer index 1 in
        // the action bits, a MOVE at the start points, a MOVE at the spread points, POINTER_UP of
        // index 1, and UP of finger 0.
        touch(MotionEvent.ACTION_DOWN, down, point(x1, y));
        dispatch(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                down, point(x1, y), point(x2, y)));
        dispatch(pinch(MotionEvent.ACTION_MOVE, down, point(x1, y), point(x2, y)));
        dispatch(pinch(MotionEvent.ACTION_MOVE, down, point(out1, y), point(out2, y)));
        dispatch(pinch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                down, point(out1, y), point(out2, y)));
        touch(MotionEvent.ACTION_UP, down, point(out1, y));
    }

    @Test
    public void aPinchZoomsAPhotoAndADragThenPansIt() {
        open("1/1/", Color.BLUE, Color.BLUE);
        // The photo's width just fills piece 1, so it cannot pan sideways until zoomed.
        assertEquals(Color.BLUE, pixel(524, 210));
        // The fingers go from 100 apart (250 and 350) to 200 apart (200 and 400), which doubles
        // the photo's size.
        spread(210, 250, 350, 200, 400);

        long down = SystemClock.uptimeMillis();
        // A single-finger drag 400 template units to the right, in two moves.
        touch(MotionEvent.ACTION_DOWN, down, point(100, 210));
        touch(MotionEvent.ACTION_MOVE, down, point(300, 210));
        touch(MotionEvent.ACTION_MOVE, down, point(500, 210));
        touch(MotionEvent.ACTION_UP, down, point(500, 210));
        // Zoomed in twice, the piece shows half the photo; dragged right, it shows the red left half,
        // also once the picker is closed and the editor grows.
        assertEquals(Color.RED, pixel(524, 210));
        Views.tap(activity.photoSelectView.findViewById(R.id.close));
        // Closing the picker resizes the editor; the pan must survive that.
        assertEquals(Color.RED, pixel(524, 210));
    }

    @Test
    public void fromHomeThePickerShowsThumbnailsFillsThePiecesSharpAndSwapsAPhotoAfterATemplateChange() throws Exception {
        // Four album photos: green, blue, yellow and magenta.
        openFromHome(Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA);
        // The template stays whole below the top bar while the picker is open.
        int[] at = new int[2];
        activity.magView.getDrawView().getLocationInWindow(at);
        // The canvas's top must not sit above the bottom of the editor panel.
        assertTrue(at[1] >= activity.editorPanel.getBottom());
        pick(0);
        pick(1);
        // Sharp: each piece shows its photo's coloured left half and white right half.
        assertEquals(Color.GREEN, pixel(150, 210));
        // Photo 0's white right half shows in the right of piece 0, so the piece draws the full
        // photo and not a single colour.
        assertEquals(Color.WHITE, pixel(450, 210));
        assertEquals(Color.BLUE, pixel(150, 600));

        // Closed, the picker leaves the tabs, each with an icon of its own.
        Views.tap(activity.photoSelectView.findViewById(R.id.close));
        Set<Integer> icons = new HashSet<Integer>();
        for (int tab : new int[]{R.id.iv_image, R.id.iv_template, R.id.iv_filter, R.id.iv_sticker, R.id.iv_text}) {
            // Samples one pixel of each tab's icon; five distinct values mean no two tabs share an
            // icon.
            icons.add(((BitmapDrawable) ((ImageView) activity.findViewById(tab)).getDrawable()).getBitmap().getPixel(24, 30));
        }
        assertEquals(5, icons.size());
        // The template with three pieces keeps both photos, and the picker still marks them.
        Views.tap(activity.findViewById(R.id.ll_text));
        // Child 1 of the template list is the three-piece template.
        Views.tap(((RecyclerView) activity.findViewById(R.id.gridview)).getChildAt(1));
        Views.tap(activity.findViewById(R.id.ll_image));
        assertTrue(picker().getChildAt(1).findViewById(R.id.fl_photo_select_bg).isShown());
        pick(2);
        // The first photo gives way to the fourth: out through its mark's button, then picked.
        Views.tap(picker().getChildAt(0).findViewById(R.id.iv_photo_select_remove));
        pick(3);
        // After removing photo 0 and picking photo 3, magenta fills the piece that green had, and
        // blue stays in its piece.
        assertEquals(Color.MAGENTA, pixel(100, 300));
        assertEquals(Color.BLUE, pixel(360, 160));
    }

    @Test
    public void postcardDownloadsFromItsOwnScreenAndOpensFilledWithThePhotos() throws Exception {
        openFromHome(Color.GREEN, Color.BLUE);
        pick(0);
        pick(1);
        Views.tap(activity.photoSelectView.findViewById(R.id.close));
        Views.tap(activity.findViewById(R.id.ll_text));
        // Child 2 of the template list is the postcard; it opens the download screen for a result,
        // which the test has to build from the recorded intent.
        Views.tap(((RecyclerView) activity.findViewById(R.id.gridview)).getChildAt(2));
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class, opened.intent).setup().get();
        Views.tap(download.findViewById(R.id.iv_down_mag));
        final View finished = download.findViewById(R.id.iv_down_mag_finish);
        // The download runs against the material server; waitFor polls until the finish button is
        // shown.
        waitFor("the download", finished::isShown);
        Views.tap(finished);

        assertTrue(download.isFinishing());
        // Passes the download screen's result code and intent back to the editor, as the system
        // would once it finishes.
        shadowOf(activity).receiveResult(opened.intent, shadowOf(download).getResultCode(), shadowOf(download).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        blink();
        // The postcard's oval is at (60,40)-(540,480), its strip at (20,520)-(580,780).
        assertEquals(60f, activity.puzzleInfo.getPieces().get(0).getBounds().get(0).x, 0f);
        // The green and blue photos now fill the postcard's oval and strip.
        assertEquals(Color.GREEN, pixel(200, 260));
        assertEquals(Color.BLUE, pixel(150, 700));
    }

    /**
     * The crop of the square template's tall piece 0, then the piece above its text, (40,40)-(280,460),
     * on a grid: W white, . colour.
     */
    String piece0(Bitmap picture) {
        // Starts with piece 0's photo rect, so a change in crop shows even where colours match.
        StringBuilder grid = new StringBuilder(activity.magView.getDrawView().getPhotoRect(0) + " ");
        // 15 rows (y 40 to 460 in steps of 30) by 13 columns (x 40 to 280 in steps of 20), scaled
        // from a 600 x 600 template. For example, x 100 on a 1200-wide picture reads column 200.
        for (int y = 40; y < 490; y += 30) {
            for (int x = 40; x < 290; x += 20) {
                int c = picture.getPixel(x * picture.getWidth() / 600, y * picture.getHeight() / 600);
                // 'W' marks pixels with red and blue both above 200; green, blue and yellow pixels
                // all give '.'.
                grid.append(Color.red(c) > 200 && Color.blue(c) > 200 ? 'W' : '.');
            }
        }
        return grid.toString();
    }

    /** Taps a piece of the template and waits while its tools slide up. */
    void tools(float x, float y) {
        tap(x, y);
        // A second of main-looper time lets the tools finish sliding up before their buttons are
        // tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void onTheSquareTemplateAPiecesMirrorTurnPanAndZoomOutlastThePanelsAndReachTheSavedJpeg() throws Exception {
        openFromHome(Color.GREEN, Color.BLUE, Color.YELLOW);
        pick(0);
        pick(1);
        Views.tap(activity.photoSelectView.findViewById(R.id.close));
        Views.tap(activity.findViewById(R.id.ll_text));
        Views.tap(((RecyclerView) activity.findViewById(R.id.gridview)).getChildAt(1));
        // The grid of piece 0 before any edit, to show below that the edits changed it.
        String fresh = piece0(activity.magView.getResultBitmap());
        // Piece 0 is (30,30)-(290,570): a pinch zooms its photo 1.2 times, a drag pans it, then its
        // tools mirror and turn it. Piece 1, the circle at (310,30)-(570,290), is mirrored.
        spread(250, 110, 210, 100, 220);
        long down = SystemClock.uptimeMillis();
        // The drag moves the photo 30 units left and 30 units up after the zoom.
        touch(MotionEvent.ACTION_DOWN, down, point(160, 250));
        touch(MotionEvent.ACTION_MOVE, down, point(130, 220));
        touch(MotionEvent.ACTION_UP, down, point(130, 220));
        tools(160, 250);
        Views.tap(activity.magToolView.findViewById(R.id.mag_mirror));
        Views.tap(activity.magToolView.findViewById(R.id.mag_rotate));
        Views.tap(activity.magToolView.findViewById(R.id.tv_down));
        tools(440, 160);
        Views.tap(activity.magToolView.findViewById(R.id.mag_mirror));
        Views.tap(activity.magToolView.findViewById(R.id.tv_down));
        String edited = piece0(activity.magView.getResultBitmap());
        assertNotEquals(fresh, edited);
        // Mirrored, piece 1 shows its photo's white right half at the left.
        assertEquals(Color.WHITE, pixel(360, 160));

        // Opening and closing the tools, then the sticker and filter panels with Back, must each
        // leave piece 0 as edited.
        tools(160, 250);
        Views.tap(activity.magToolView.findViewById(R.id.tv_down));
        assertEquals(edited, piece0(activity.magView.getResultBitmap()));
        for (int[] panel : new int[][]{{R.id.ll_sticker, R.id.editor_btn_back}, {R.id.ll_filter, R.id.editor_btn_back}}) {
            Views.tap(activity.findViewById(panel[0]));
            Views.tap(activity.findViewById(panel[1]));
            assertEquals(edited, piece0(activity.magView.getResultBitmap()));
        }
        // In the picker piece 1's photo gives way to the third: that piece starts anew, unmirrored.
        Views.tap(activity.findViewById(R.id.ll_image));
        // Cell 1 holds the blue photo of piece 1; removing it and picking photo 2 gives piece 1 a
        // fresh, unmirrored yellow photo.
        Views.tap(picker().getChildAt(1).findViewById(R.id.iv_photo_select_remove));
        pick(2);
        Views.tap(activity.photoSelectView.findViewById(R.id.close));
        assertEquals(edited, piece0(activity.magView.getResultBitmap()));
        assertEquals(Color.YELLOW, pixel(360, 160));

        // The saved JPEG gives the same grid; the 200 threshold absorbs JPEG's colour shifts.
        assertEquals(edited, piece0(save()));
    }

    @Test
    public void twoPhotosTappedInQuickSuccessionFillBothPiecesInOrder() throws Exception {
        openFromHome(Color.GREEN, Color.BLUE);
        // The first is a camera-sized photo, still loading when the second is tapped.
        Bitmap camera = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888);
        camera.eraseColor(Color.GREEN);
        File first = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Camera/0.png");
        try (FileOutputStream out = new FileOutputStream(first)) {
            camera.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Tapped without waiting, so photo 1 is tapped while photo 0 is still loading.
        Views.tap(picker().getChildAt(0));
        pick(1);
        // Green stays in piece 0 and blue in piece 1, in the order the photos were tapped.
        assertEquals(Color.GREEN, pixel(150, 210));
        assertEquals(Color.BLUE, pixel(150, 600));
    }

    /** The picker closed and opened again with nothing changed still takes a tapped photo. */
    @Test
    public void aReopenedPickerStillTakesATappedPhoto() throws Exception {
        openFromHome(Color.RED, Color.BLUE);
        pick(0);
        Views.tap(activity.photoSelectView.findViewById(R.id.close));
        Views.tap(activity.findViewById(R.id.ll_image));
        pick(1);
        // Cell 1's mark shows that the reopened picker took the tap.
        assertTrue(picker().getChildAt(1).findViewById(R.id.fl_photo_select_bg).isShown());
    }
}
