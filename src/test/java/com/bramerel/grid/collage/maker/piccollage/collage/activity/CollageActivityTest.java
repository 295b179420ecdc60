/*
 * Exercises the grid collage editor through its UI on a fixed 360 x 640 dp xhdpi screen. Before
 * each test, a SavingMediaStore subclass is registered as the media provider and three
 * solid-colour photos are inserted; most tests then open CollageActivity with their URIs and wait
 * until every cell holds a bitmap. The tests drive tabs, panels, cells, stickers and text with
 * taps and a long press, then compare pixels of the drawn screen or the saved JPEG with the
 * expected colours. The helpers share the controller, editor and view fields that open sets, so
 * open (or openThePhotos) must run before any of them.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import app.collage.template.CollageTemplateCatalog;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.Views;
import com.bramerel.grid.collage.maker.piccollage.activity.HomeActivity;
import com.bramerel.grid.collage.maker.piccollage.activity.ShareActivity;
import com.bramerel.grid.collage.maker.piccollage.activity.free.SavingMediaStore;
import com.bramerel.grid.collage.maker.piccollage.collage.view.DragSnapTextView;
import com.bramerel.grid.collage.maker.piccollage.collage.view.DragSnapView;
import com.dordetra.bcollage.view.TemplateView;
import com.dordetra.bcollage.view.widget.collage.ViewTemplatePhotoEditorBar;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The grid collage editor on three photos, red, blue and green, driven by touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollageActivityTest {
    /**
     * Photo i is filled with COLORS[i], and cell i is expected to show that colour when the editor
     * first opens.
     */
    private static final int[] COLORS = {Color.RED, Color.BLUE, Color.GREEN};

    /**
     * A fresh folder for each test, deleted after it, so photo files do not carry over between
     * tests.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /** The test MediaStore, which notes the folder a new picture is saved in. */
    public static class Store extends SavingMediaStore {
        /**
         * Static so the share test can read it after the provider call; each insert overwrites it,
         * so it holds the folder of the latest picture.
         */
        static String savedIn;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // RELATIVE_PATH is the folder under shared storage where MediaStore places the new
            // item.
            savedIn = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            return super.insert(uri, values);
        }
    }

    /**
     * Photo URIs in insertion order, passed to the editor as the "uris" extra.
     */
    private final ArrayList<String> uris = new ArrayList<String>();
    private ActivityController<CollageActivity> controller;
    private CollageActivity editor;
    private TemplateView view;

    /** Puts the three photos in the camera album, as the system scanner would. */
    @Before
    public void putThreePhotosInTheAlbum() throws Exception {
        // Registers Store under the "media" authority, so the resolver's MediaStore calls reach
        // it.
        Robolectric.setupContentProvider(Store.class, "media");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        File camera = storage.newFolder("DCIM", "Camera");
        for (int i = 0; i < COLORS.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLORS[i]);
            // Saves a solid 80 x 60 bitmap as p0.png to p2.png under DCIM/Camera and records the
            // returned row URI.
            uris.add(Store.insertPhoto(resolver, bitmap, new File(camera, "p" + i + ".png"), "Camera", 10 - i).toString());
        }
    }

    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Up to 200 rounds of 20 ms real sleep plus 50 ms of main-looper time, about 4 s real and
        // 10 s virtual, then a final assert that names what was awaited.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(what, condition.call());
    }

    /** Opens the editor with intent and waits until every photo is in its cell. */
    private void open(Intent intent) throws Exception {
        // setup drives the activity through create, start, resume and becoming visible.
        controller = Robolectric.buildActivity(CollageActivity.class, intent).setup();
        editor = controller.get();
        view = editor.collageView;
        // imageCount > 0 guards the index; the last cell getting its bitmap is taken as the sign
        // that every photo has loaded.
        waitFor("the photos", () -> view.imageCount > 0 && view.imageViews[view.imageCount - 1].getImageBitmap() != null);
    }

    private void openThePhotos() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putStringArrayListExtra("uris", uris));
    }

    private void tap(int id) {
        Views.tap(editor.findViewById(id));
    }

    /** Swipes the bottom bar to the tab, then taps it. */
    private void tapTab(int id) {
        View tab = editor.findViewById(id);
        // Scrolls the bar so the tab's left edge is at its start, bringing tabs past the first
        // screen into view before the tap.
        editor.findViewById(R.id.bottom_container).scrollTo(tab.getLeft(), 0);
        Views.tap(tab);
    }

    /** Taps the shown text. */
    private void tapText(String text) {
        Views.tap(Views.withText(editor.getWindow().getDecorView(), text));
    }

    /** Holds a finger on the view's centre past the long-press time, then lifts it. */
    private static void longPress(View view) {
        Rect visible = new Rect();
        // Coordinates of the view's visible part in the root's space, so the events are dispatched
        // to the root view.
        view.getGlobalVisibleRect(visible);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, visible.exactCenterX(), visible.exactCenterY(), 0);
        view.getRootView().dispatchTouchEvent(down);
        // Moves the main looper's clock 100 ms past the long-press timeout so the long-press
        // callback fires before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, visible.exactCenterX(), visible.exactCenterY(), 0);
        view.getRootView().dispatchTouchEvent(up);
        // Runs whatever the up event posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The layout tab's thumbnail of a template. */
    private View thumbnail(int template) {
        // getChildAt counts laid-out children only, so the index works only for thumbnails
        // currently on screen.
        return Views.find(editor.findViewById(R.id.panel_container), RecyclerView.class).getChildAt(template);
    }

    /** The screen as it is drawn. */
    private Bitmap screen() {
        // 400 ms of virtual time lets animations and posted work settle before the screen is
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View root = editor.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The screen's pixel at the point (x, y) of the collage. */
    private int shownAt(int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The collage's screen position is added to turn collage coordinates into screen pixels.
        return screen().getPixel(at[0] + x, at[1] + y);
    }

    /** The screen's pixel at the middle of a cell. */
    private int shownCell(int cell) {
        View c = view.imageViews[cell];
        // The cell's centre in its parent's coordinates, which shownAt treats as collage
        // coordinates.
        return shownAt(c.getLeft() + c.getWidth() / 2, c.getTop() + c.getHeight() / 2);
    }

    @Test
    public void homeGridOpensTheThreePickedPhotosInTheirCells() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home grid entry starts the photo picker, whose intent is taken off the
        // started-activity record below.
        Views.tap(home.findViewById(R.id.home_grid));
        CollagePhotoSelector picker = Robolectric.buildActivity(CollagePhotoSelector.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        AdapterView<?> albums = (AdapterView<?>) picker.findViewById(R.id.listView1);
        // Waits until the album list has rows and the photo grid is shown.
        waitFor("the albums", () -> albums.getChildCount() > 0 && picker.findViewById(R.id.grid_layout).isShown());
        // The first album is tapped; the three photos were inserted into the Camera album.
        Views.tap(albums.getChildAt(0));
        RecyclerView photos = (RecyclerView) picker.findViewById(R.id.ry);
        waitFor("the photos", () -> photos.getChildCount() >= 3);
        for (int i = 0; i < 3; i++) {
            // The first three photos are picked in order, which sets the cell order checked at the
            // end.
            Views.tap(photos.getChildAt(i));
        }
        // Next is tall enough for its padding and its word, so the word is not cut.
        Button next = (Button) picker.findViewById(R.id.btOK);
        assertTrue(next.getCompoundPaddingTop() + next.getLayout().getHeight() + next.getCompoundPaddingBottom() <= next.getHeight());
        Views.tap(next);
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), edit.getComponent().getClassName());

        open(edit);
        assertEquals(3, view.imageCount);
        for (int i = 0; i < 3; i++) {
            // Cell i must show photo i's exact solid colour, with no tint or scaling blend at its
            // centre.
            assertEquals(COLORS[i], shownCell(i));
        }
    }

    /**
     * The layout tab's OK keeps the picked template, its Close goes back to it; the adjust tab's
     * Close puts the border back as it was; the bottom bar is back below the collage after each.
     */
    @Test
    public void panelOkKeepsAChangeAndCloseRevertsIt() throws Exception {
        openThePhotos();
        View bar = editor.findViewById(R.id.except_bottom);
        int[] barAt = new int[2];
        // The bar's screen position before any panel opens, the reference for the final check.
        bar.getLocationOnScreen(barAt);
        // Template names for three photos, to compare with the collage's current style.
        CollageTemplateCatalog templates = new CollageTemplateCatalog(editor, 3);
        tapTab(R.id.ly_template);
        // Picks template 1 and keeps it with OK.
        Views.tap(thumbnail(1));
        tap(R.id.panel_ok);
        tapTab(R.id.ly_template);
        Views.tap(thumbnail(2));
        // Picking a thumbnail applies it at once, before OK or Close.
        assertEquals(templates.getTemplate(2).getName(), view.getCollageStyle().getName());
        // panel_more acts as the layout tab's Close here, so the style returns to the template
        // kept earlier (1).
        tap(R.id.panel_more);
        assertEquals(templates.getTemplate(1).getName(), view.getCollageStyle().getName());

        float border = view.getOuterWidth();
        tapTab(R.id.ly_adjust);
        tap(R.id.th_seek_rect);
        // th_seek_rect sets the outer border width to 100.
        assertEquals(100, view.getOuterWidth(), 0);
        tap(R.id.panel_more);
        assertEquals(border, view.getOuterWidth(), 0);
        tapTab(R.id.ly_adjust);
        tap(R.id.th_seek_rect);
        tap(R.id.panel_ok);
        assertEquals(100, view.getOuterWidth(), 0);

        // One second of virtual time lets the panel's closing movement finish before the bar is
        // measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] now = new int[2];
        bar.getLocationOnScreen(now);
        assertEquals(barAt[1], now[1]);
        // The bar is back at its first y and still at or below the collage's bottom.
        assertTrue(barAt[1] >= view.getBottom());
    }

    /**
     * Every bottom-bar panel opens at the bottom the second time too, below the collage's middle
     * with Back and Share in view, and leaves again when closed.
     */
    @Test
    public void everyPanelOpensAtTheBottomEachTime() throws Exception {
        openThePhotos();
        int[] tabs = {R.id.ly_template, R.id.ly_adjust, R.id.ly_filter, R.id.ly_bg, R.id.ly_sticker, R.id.ly_common};
        // Paired with tabs by index; each panel has its own close button.
        int[] closes = {R.id.panel_more, R.id.panel_ok, R.id.fl_sure, R.id.panel_more, R.id.cancel_btn, R.id.ind_makeup_sticker_confirm};
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        Rect shown = new Rect();
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < tabs.length; i++) {
                tapTab(tabs[i]);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // The sticker panel is hosted in sticker_panel, all others in ly_sub_function; the
                // panel is the host's first child.
                View panel = ((ViewGroup) editor.findViewById(tabs[i] == R.id.ly_sticker ? R.id.sticker_panel : R.id.ly_sub_function)).getChildAt(0);
                panel.getGlobalVisibleRect(shown);
                // The panel's visible bottom must equal the screen height, so it sits against the
                // bottom edge.
                assertEquals(editor.getResources().getDisplayMetrics().heightPixels, shown.bottom);
                // Its top must be below the collage's vertical middle; together with the next
                // check, this keeps the collage and the top buttons usable.
                assertTrue(shown.top > at[1] + view.getHeight() / 2);
                assertTrue(editor.findViewById(R.id.ly_back_container).isShown() && editor.findViewById(R.id.ly_share_container).isShown());
                tap(closes[i]);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertFalse(panel.isShown());
            }
        }
    }

    /** The layout tab's Ratio opens the ratios; 2:1 makes the collage half as high as wide. */
    @Test
    public void aPickedRatioReshapesTheCollage() throws Exception {
        openThePhotos();
        tapTab(R.id.ly_template);
        tapText("Ratio");
        tapText("2:1");
        tap(R.id.panel_ok);
        tap(R.id.panel_ok);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Integer halves, e.g. a 720-px-wide collage must be 360 px high.
        assertEquals(view.getWidth() / 2, view.getHeight());
        // The first cell still shows its photo after the reshape.
        assertEquals(Color.RED, shownCell(0));
    }

    /** Opens the background tab and picks the second cartoon picture. */
    private void pickTheSecondCartoon() throws Exception {
        tapTab(R.id.ly_bg);
        tapText("Cartoon");
        tapText("C2");
        // Waits until the picked picture has been set as the collage's background.
        waitFor("the picture", () -> view.getBackground() != null);
    }

    /** The background tab's Close takes the picked picture away again, its OK keeps it. */
    @Test
    public void backgroundTabPaintsThePickedPictureAroundTheCells() throws Exception {
        openThePhotos();
        // (3, 3) is on the collage's outer border, outside every cell.
        int plain = shownAt(3, 3);
        pickTheSecondCartoon();
        tap(R.id.panel_more);
        // Close must restore exactly the pixel seen before the pick.
        assertEquals(plain, shownAt(3, 3));
        pickTheSecondCartoon();
        tap(R.id.panel_ok);
        InputStream in = editor.getAssets().open("common_bg/cartoon/2.png");
        // The asset's first pixel; near is used because scaling the picture can shift its colours
        // a little.
        int picture = BitmapFactory.decodeStream(in).getPixel(0, 0);
        in.close();
        assertTrue(near(picture, shownAt(3, 3)));
    }

    /** Picks the frame bar's frame i, then taps Ok or Cancel. */
    private void pickFrame(int i, int button) {
        tapTab(R.id.ly_frame);
        // The frame bar's i-th child is taken as frame i.
        Views.tap(((ViewGroup) editor.findViewById(R.id.frame_icon_list)).getChildAt(i));
        tap(button);
    }

    /** Leaves the screen, as Home or another screen does, and comes back. */
    private void leaveAndComeBack() {
        // A full lifecycle round trip, as leaving for another screen and returning would cause.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The frame tab's Cancel takes the picked frame away again, its Ok keeps it and closes the bar;
     * a return to the screen and the saved JPEG show the frame last kept with Ok.
     */
    @Test
    public void frameTabPutsThePickedFrameAroundTheCollage() throws Exception {
        openThePhotos();
        int plain = shownAt(3, 3);
        pickFrame(2, R.id.ab_cancel_bt);
        assertEquals(plain, shownAt(3, 3));
        // A cancelled frame must not come back after the activity restarts.
        leaveAndComeBack();
        assertEquals(plain, shownAt(3, 3));
        pickFrame(2, R.id.ab_confirm_bt);
        // Ok removes the frame bar from the view hierarchy, so its list can no longer be found.
        assertNull(editor.findViewById(R.id.frame_icon_list));
        int framed = shownAt(3, 3);
        // The frame's corner pixel must differ from the plain border, with red below 80; the hex
        // value appears in the failure message.
        assertTrue(Integer.toHexString(framed), Color.red(framed) < 80);
        // Cancelling a different frame must leave the kept frame in place.
        pickFrame(4, R.id.ab_cancel_bt);
        assertEquals(framed, shownAt(3, 3));

        tap(R.id.ly_share_container);
        waitFor("the share screen", () -> shadowOf(editor).peekNextStartedActivity() != null);
        // Takes the first share intent off the record so the next wait sees only the new one.
        shadowOf(editor).getNextStartedActivity();
        leaveAndComeBack();
        // The kept frame must survive a restart.
        assertEquals(framed, shownAt(3, 3));
        tap(R.id.ly_share_container);
        waitFor("the share screen", () -> shadowOf(editor).peekNextStartedActivity() != null);
        try (InputStream in = editor.getContentResolver().openInputStream(
                Uri.parse(shadowOf(editor).getNextStartedActivity().getStringExtra("uri")))) {
            Bitmap saved = BitmapFactory.decodeStream(in);
            // Maps collage pixel 3 into the saved image; for a 1440-px JPEG and a 720-px view, at
            // = 6.
            int at = (int) (3 * saved.getWidth() / (float) view.getWidth());
            assertTrue(near(framed, saved.getPixel(at, at)));
        }
    }

    @Test
    public void fashionTabSetsShadowGradientAndBlur() throws Exception {
        openThePhotos();
        tapTab(R.id.ly_common);
        tap(R.id.item_shadow);
        // The shadow item switches the collage's shadow on at once.
        assertTrue(view.isShadow());
        tap(R.id.item_gradient);
        // Picks the fourth gradient, which becomes the collage's background drawable.
        Views.tap(((ViewGroup) editor.findViewById(R.id.horizontalGradientListView)).getChildAt(3));
        assertTrue(view.getBackground() instanceof GradientDrawable);
        tap(R.id.ind_makeup_sticker_confirm);
        // Confirming keeps the gradient.
        assertTrue(view.getBackground() instanceof GradientDrawable);

        tapTab(R.id.ly_common);
        tap(R.id.item_blur);
        // With blur picked, the border corner reads exactly red.
        assertEquals(Color.RED, shownAt(3, 3));
        tap(R.id.ind_makeup_sticker_confirm);
    }

    @Test
    public void aTappedCellOpensItsEditorWhoseFilterChangesOnlyThatCell() throws Exception {
        openThePhotos();
        // Tapping the middle cell opens the photo editor bar for that cell.
        Views.tap(view.imageViews[1]);
        assertNotNull(Views.find(editor.findViewById(R.id.ly_photoeditor), ViewTemplatePhotoEditorBar.class));
        tap(R.id.item_filter);
        Views.tap(((ViewGroup) editor.findViewById(R.id.viewSelectorFilter)).getChildAt(0));
        // The filter is applied when the shown bitmap is no longer the cell's source bitmap.
        waitFor("the filtered cell", () -> view.imageViews[1].getImageBitmap() != view.imageSources[1]);
        assertNotEquals(Color.BLUE, shownCell(1));
        // The neighbouring cell keeps its photo, so the filter touched only cell 1.
        assertEquals(Color.RED, shownCell(0));
        tap(R.id.hide_filter);
        // hide_filter closes the photo editor bar.
        assertNull(Views.find(editor.findViewById(R.id.ly_photoeditor), ViewTemplatePhotoEditorBar.class));
    }

    @Test
    public void longPressOnACellThenATapOnAnotherSwapsTheirPhotos() throws Exception {
        openThePhotos();
        // The long press marks cell 0 for swapping; the next tap picks the other cell.
        longPress(view.imageViews[0]);
        Views.tap(view.imageViews[2]);
        assertEquals(Color.GREEN, shownCell(0));
        // Cells 0 and 2 have exchanged photos, so green now shows in cell 0 and red in cell 2.
        assertEquals(Color.RED, shownCell(2));
    }

    /** Opens the sticker tab, picks its first sticker and confirms. */
    private void pickTheFirstSticker() throws Exception {
        tapTab(R.id.ly_sticker);
        tap(R.id.list_item_image);
        tap(R.id.confirm_btn);
        // Waits until the confirmed sticker has been added to the collage.
        waitFor("the sticker", () -> view.getStickerCount() == 1);
    }

    @Test
    public void aPickedStickerGoesOnTheCollage() throws Exception {
        openThePhotos();
        pickTheFirstSticker();
        // The sticker covers the point 10 px left of the collage's centre, so the cell's red no
        // longer shows there.
        assertNotEquals(Color.RED, shownAt(view.getWidth() / 2 - 10, view.getHeight() / 2));
    }

    /** Types text with the Snap tab in the white style; a second tap on the text edits it. */
    @Test
    public void snapTabAddsStyledTextThatATapEditsAgain() throws Exception {
        openThePhotos();
        tapTab(R.id.ly_snap);
        EditText field = (EditText) editor.findViewById(R.id.edit_tag_text);
        field.setText("Hello");
        tap(R.id.btn_bg);
        // Picks the white style, which the checks below show as black text.
        tap(R.id.tagWhite);
        tap(R.id.btn_done);
        DragSnapView snaps = (DragSnapView) editor.findViewById(R.id.drag_snap_layout_marker);
        // Done adds one text view to the snap layer.
        assertEquals(1, snaps.getChildCount());
        DragSnapTextView text = (DragSnapTextView) snaps.getChildAt(0);
        assertEquals("Hello", text.getText().toString());
        assertEquals(Color.BLACK, text.getCurrentTextColor());

        Views.tap(text);
        // Two taps on the text put it back into the edit field.
        Views.tap(text);
        assertEquals("Hello", field.getText().toString());
        field.setText("Bye");
        tap(R.id.btn_done);
        // Done replaces the text in the same view instead of adding a second one.
        assertEquals(1, snaps.getChildCount());
        assertEquals("Bye", text.getText().toString());
    }

    /**
     * Share saves a JPEG under Pictures as the collage shows, white borders, the sticker and the
     * snap text, but not the sticker's frame, and opens ShareActivity with it.
     */
    @Test
    public void shareSavesTheCollageAsShownAndOpensShare() throws Exception {
        openThePhotos();
        pickTheFirstSticker();
        tapTab(R.id.ly_snap);
        ((EditText) editor.findViewById(R.id.edit_tag_text)).setText("Hello");
        tap(R.id.btn_done);
        // The screen is captured before sharing, as the reference the JPEG must match.
        Bitmap shown = screen();
        int[] at = new int[2];
        view.getLocationOnScreen(at);

        tap(R.id.ly_share_container);
        waitFor("the share screen", () -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        BitmapFactory.Options format = new BitmapFactory.Options();
        InputStream in = editor.getContentResolver().openInputStream(Uri.parse(share.getStringExtra("uri")));
        Bitmap saved = BitmapFactory.decodeStream(in, null, format);
        in.close();
        assertEquals("image/jpeg", format.outMimeType);
        // The picture must be saved in the Pictures folder or a folder inside it.
        assertTrue(Store.savedIn.startsWith(Environment.DIRECTORY_PICTURES));
        // The saved image may have another width than the view; collage points are scaled by this
        // ratio.
        float scale = saved.getWidth() / (float) view.getWidth();
        int w = view.getWidth();
        int h = view.getHeight();
        // the border, a cell, the sticker over another cell, the snap text over the border
        int[][] points = {{3, 3}, {w / 4, h / 2 - 30}, {w / 2 + 60, h / 2 - 30}, {3, h / 2 + 30}};
        for (int[] p : points) {
            int screen = shown.getPixel(at[0] + p[0], at[1] + p[1]);
            // Each sampled point in the saved image must match the screen within near's tolerance.
            assertTrue(Integer.toHexString(screen), near(screen, saved.getPixel((int) (p[0] * scale), (int) (p[1] * scale))));
        }
        // the sticker's frame, on its left edge, shows on the screen only
        assertTrue(!near(Color.RED, shown.getPixel(at[0] + w * 3 / 8, at[1] + h / 2 - 30)));
        // In the saved image, the frame's edge point shows the red cell under it.
        assertTrue(near(Color.RED, saved.getPixel((int) (w * 3 / 8 * scale), (int) ((h / 2 - 30) * scale))));
    }

    /**
     * True when red, green and blue each differ by less than 24; alpha is ignored.
     */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 24 && Math.abs(Color.green(a) - Color.green(b)) < 24
                && Math.abs(Color.blue(a) - Color.blue(b)) < 24;
    }
}
