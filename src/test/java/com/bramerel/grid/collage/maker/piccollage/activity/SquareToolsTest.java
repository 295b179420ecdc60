/*
 * The tests open SquareActivity on a SquarePhotos picture, tap its tools as a finger would and
 * check the result three ways: the editor's currentBitmap, a screenshot of the window from
 * screen(), and the JPEG written by save(). openEditor must run first in each test, since it sets
 * square for every helper. settle after each tap lets the canvas's threads and delayed posts reach
 * the screen. Colours are compared with SquarePhotos.near and a tolerance, since scaling and JPEG
 * saving shift them slightly.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.view.SquarePhotos;
import com.bramerel.grid.collage.maker.piccollage.view.widget.SquareFrameBarView;

import org.galmerix.instatextview.edit.BMEditTextView3;
import org.galmerix.instatextview.labelview.BMEditLabelView;
import org.galmerix.instatextview.textview.BM_BasicShadowView;
import org.galmerix.lib.bitmap.output.save.MediaStoreFiles;
import org.galmerix.lib.resource.view.BMResImageLayout;
import org.galmerix.lib.sticker.core.StickerHolder;
import org.galmerix.lib.text.BMTextDrawer;
import org.galmerix.lib.text.sticker.TextSticker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static com.bramerel.grid.collage.maker.piccollage.Views.find;
import static com.bramerel.grid.collage.maker.piccollage.Views.tap;
import static com.bramerel.grid.collage.maker.piccollage.Views.withText;
import static com.bramerel.grid.collage.maker.piccollage.activity.SquareEditorFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The square editor's tools, tapped on SquareActivity's 720x1280 screen on a 300x200 photo that
 * is red on the left and blue on the right with a green square in the middle; the photo shows
 * 720x480 on the screen, from y 386.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SquareToolsTest {
    /**
     * Robolectric's application; its cache dir holds the photo.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openEditor; every helper below reads it.
     */
    private SquareActivity square;

    /** Lets the canvas's worker, its fade-in and the delayed placements finish. */
    private static void settle() throws InterruptedException {
        // Forty rounds of 10 ms real sleep and 10 ms looper time, about 400 ms of each, let both
        // background threads and delayed posts finish.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    private void openEditor() throws Exception {
        File photo = SquarePhotos.write(app.getCacheDir(), "tools.jpg");
        square = Robolectric.buildActivity(SquareActivity.class,
                new Intent(app, SquareActivity.class).putExtra("SelectPicturePath2", Uri.fromFile(photo))).setup().get();
        // Waits for the decoded photo, then settles so its fade-in and placement have run before
        // any screenshot.
        waitFor(() -> square.currentBitmap != null);
        settle();
    }

    private void tapView(int id) throws InterruptedException {
        // tap fails unless the view is shown, sized and on the screen, so a hidden tool fails
        // here.
        tap(square.findViewById(id));
        settle();
    }

    /** Scrolls the tool row, as a swipe would, until the tool shows, and taps it. */
    private void tapTool(int id) throws InterruptedException {
        View tool = square.findViewById(id);
        // The row is scrolled so the tool's right edge meets the 720 px screen edge; for a tool
        // whose right is 900 it scrolls to 180, and for one already inside the screen the negative
        // value is clamped to 0.
        square.findViewById(R.id.bottom_container).scrollTo(Math.max(0, tool.getRight() - 720), 0);
        tapView(id);
    }

    /** Opens Text, types text and confirms it: the first done only leaves the keyboard, the second confirms. */
    private void confirmText(String text) throws InterruptedException {
        tapTool(R.id.text_button);
        // The text editor is added inside textView when Text is tapped, so it is searched for by
        // type rather than found by id.
        BMEditTextView3 editor = find(square.textView, BMEditTextView3.class);
        editor.textView.setText(text);
        tap(editor.doneButton);
        tap(editor.doneButton);
        settle();
    }

    /** What the activity's screen shows. */
    static Bitmap screen(Activity activity) {
        // Drawing the decor view renders the whole window, bars included, at its laid-out size.
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        return shot;
    }

    /** Taps done and reads the saved JPEG. */
    private Bitmap save() throws Exception {
        MediaStoreFiles.provide(app, 3);
        tapView(R.id.done);
        // The save is done once the share intent is started; peeking leaves it queued.
        waitFor(() -> shadowOf(square).peekNextStartedActivity() != null);
        // tagName is the path the editor saved to.
        return BitmapFactory.decodeFile(square.tagName);
    }

    /** The box of the white pixels, the text's. */
    private static Rect whites(Bitmap bitmap) {
        // Stays null when no pixel is white, so the text tests use null to mean no text shows.
        Rect box = null;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Within 50 of pure white on each channel counts, allowing for JPEG noise around
                // the letters.
                if (SquarePhotos.near(bitmap.getPixel(x, y), 255, 255, 255, 50)) {
                    if (box == null) {
                        box = new Rect(x, y, x + 1, y + 1);
                    } else {
                        // union stretches the box to reach each further white pixel.
                        box.union(x, y);
                    }
                }
            }
        }
        return box;
    }

    @Test
    public void rotateTurnsThePictureAQuarterClockwise() throws Exception {
        openEditor();
        tapView(R.id.edit_button);
        tapView(R.id.rotate_view);
        // currentBitmap is the turned photo, so its size swaps: width becomes HEIGHT and height
        // WIDTH.
        Bitmap turned = square.currentBitmap;
        assertEquals(SquarePhotos.HEIGHT, turned.getWidth());
        assertEquals(SquarePhotos.WIDTH, turned.getHeight());
        // the red left side is now on top, the blue right side at the bottom
        assertTrue(SquarePhotos.near(turned.getPixel(100, 20), 220, 30, 30, 40));
        assertTrue(SquarePhotos.near(turned.getPixel(100, 280), 30, 30, 220, 40));
        // After Ok the now tall photo shows whole, as high as the room between the bars allows (y 115 to 1137).
        tapView(R.id.ab_confirm_bt);
        int[] at = new int[2];
        // The canvas must lie wholly between the bottom of the top bar and the top of the bottom
        // bar in screen coordinates.
        square.canvasView.getLocationOnScreen(at);
        assertTrue(at[1] >= square.findViewById(R.id.top_bar).getBottom());
        assertTrue(at[1] + square.canvasView.getHeight() <= square.findViewById(R.id.bottom).getTop());
        Bitmap shown = screen(square);
        // x 360 is the screen's middle column; y 130 lies near the top of the tall photo (red) and
        // y 1000 near its bottom (blue).
        assertTrue(SquarePhotos.near(shown.getPixel(360, 130), 220, 30, 30, 40));
        assertTrue(SquarePhotos.near(shown.getPixel(360, 1000), 30, 30, 220, 40));
        Bitmap saved = save();
        // The save keeps the turned size.
        assertEquals(SquarePhotos.HEIGHT, saved.getWidth());
        assertEquals(SquarePhotos.WIDTH, saved.getHeight());
    }

    @Test
    public void flipMirrorsThePicture() throws Exception {
        openEditor();
        tapView(R.id.edit_button);
        tapView(R.id.flip_view);
        Bitmap flipped = square.currentBitmap;
        assertEquals(SquarePhotos.WIDTH, flipped.getWidth());
        // After the mirror, the blue right side is at x 20 and the red left side at x 280 of the
        // 300 px photo.
        assertTrue(SquarePhotos.near(flipped.getPixel(20, 100), 30, 30, 220, 40));
        assertTrue(SquarePhotos.near(flipped.getPixel(280, 100), 220, 30, 30, 40));
    }

    @Test
    public void fillCoversTheCanvasAndAFrameGoesAroundThePicture() throws Exception {
        openEditor();
        tapView(R.id.edit_button);
        // y 300 lies above the photo, which starts at 386, so it shows no red before fill and red
        // once the photo covers the canvas.
        assertFalse(SquarePhotos.near(screen(square).getPixel(100, 300), 220, 30, 30, 40));
        tapView(R.id.fill_view);
        assertTrue(SquarePhotos.near(screen(square).getPixel(100, 300), 220, 30, 30, 40));

        tapView(R.id.frame_view);
        SquareFrameBarView frames = find(square.getWindow().getDecorView(), SquareFrameBarView.class);
        ViewGroup list = (ViewGroup) frames.findViewById(R.id.frame_icon_list);
        // Picks the frame list's second child.
        tap(list.getChildAt(1));
        settle();
        tap(frames.findViewById(R.id.ab_confirm_bt));
        // Confirming removes the frame bar from the view tree.
        assertNull(frames.getParent());
        Bitmap saved = save();
        // At x 2 the save shows the frame's near-white colour while by x 75 the red photo shows
        // again, so the frame runs around the picture.
        assertTrue(SquarePhotos.near(saved.getPixel(2, 100), 250, 245, 235, 20));
        assertTrue(SquarePhotos.near(saved.getPixel(75, 100), 220, 30, 30, 40));
    }

    @Test
    public void deleteGoesBackToThePickerButOkKeepsThePhoto() throws Exception {
        openEditor();
        tapView(R.id.edit_button);
        // Ok alone starts nothing and removes the edit bar, so delete_view is no longer found.
        tapView(R.id.ab_confirm_bt);
        assertNull(shadowOf(square).getNextStartedActivity());
        assertNull(square.findViewById(R.id.delete_view));
        tapView(R.id.edit_button);
        // Delete starts the picker and finishes the editor.
        tapView(R.id.delete_view);
        assertEquals(PhotoSelectorActivity.class.getName(),
                shadowOf(square).getNextStartedActivity().getComponent().getClassName());
        assertTrue(square.isFinishing());
    }

    @Test
    public void blurredAndShadowedBackgroundsReachTheSavedPicture() throws Exception {
        openEditor();
        tapView(R.id.blur_button);
        tapView(R.id.square_blur_strength_seek_bar);
        tapView(R.id.btn_shadow);
        tapView(R.id.btn_confirm);
        Bitmap saved = save();
        // The canvas is square around the photo: a soft copy of it above, a shadow below it.
        assertEquals(SquarePhotos.WIDTH, saved.getWidth());
        // Both sides equal WIDTH: the 300x200 photo sits on a 300x300 canvas.
        assertEquals(SquarePhotos.WIDTH, saved.getHeight());
        int above = saved.getPixel(40, 10);
        // (40,10) lies in the area above the photo; red beating blue by over 60 shows a blurred
        // copy of the photo's red side there rather than a plain fill.
        assertTrue(Color.red(above) > Color.blue(above) + 60);
        int shadow = saved.getPixel(150, 250);
        int away = saved.getPixel(150, 290);
        // The point at y 250, nearer the photo, must be darker by over 30 in its channel sum than
        // the point at y 290.
        assertTrue(Color.red(shadow) + Color.green(shadow) + Color.blue(shadow)
                < Color.red(away) + Color.green(away) + Color.blue(away) - 30);
    }

    @Test
    public void mosaicAndColourBackgroundsShowAroundThePicture() throws Exception {
        openEditor();
        tapView(R.id.blur_button);
        tapView(R.id.btn_mosica);
        tapView(R.id.btn_mosica_on);
        // 24 blocks across the 720 px canvas: one colour inside a block.
        Bitmap shot = screen(square);
        // x 3 and x 26 fall inside one block of 720 / 24 = 30 px, so their colours match exactly;
        // y 300 lies above the photo.
        assertEquals(shot.getPixel(3, 300), shot.getPixel(26, 300));
        assertTrue(SquarePhotos.near(shot.getPixel(3, 300), 220, 30, 30, 40));

        tapView(R.id.btn_bg);
        ViewGroup colours = (ViewGroup) square.findViewById(R.id.horizontalListView1);
        // Picks the colour list's third child, whose gradient the comment below gives.
        tap(colours.getChildAt(2));
        settle();
        Bitmap saved = save();
        // gradient1 runs from #6E7AB0 on the left to #DC6989 on the right
        assertTrue(SquarePhotos.near(saved.getPixel(3, 10), 0x6e, 0x7a, 0xb0, 20));
        // x 3 and x 296 sit near the two ends of the 300 px save, where the gradient's end colours
        // show.
        assertTrue(SquarePhotos.near(saved.getPixel(296, 10), 0xdc, 0x69, 0x89, 20));
    }

    /** The label shows on one line, its word whole. */
    private static void assertWhole(TextView label) {
        // The label's text is the failure message, so a failure names the label.
        assertEquals(label.getText() + "", 1, label.getLineCount());
        // getLineWidth(0) is the drawn width of the only line; it must fit inside the view so the
        // word is not cut.
        assertTrue(label.getText() + "", label.getLayout().getLineWidth(0) <= label.getWidth());
    }

    @Test
    public void toolRowAndAdjustLabelsReadWhole() throws Exception {
        openEditor();
        assertWhole(withText(square.findViewById(R.id.bottom), "Background"));
        tapView(R.id.adjust_button);
        ViewGroup modes = find(square.findViewById(R.id.adjust_bar), BMResImageLayout.class);
        for (int i = 0; i < modes.getChildCount(); i++) {
            // Each mode's label is the second child of its item.
            TextView label = (TextView) ((ViewGroup) modes.getChildAt(i)).getChildAt(1);
            assertWhole(label);
            // The label colour must be light: red above 150.
            assertTrue(Color.red(label.getCurrentTextColor()) > 150);
        }
    }

    @Test
    public void adjustChangesThePictureBySlider() throws Exception {
        openEditor();
        // (100,600) lies inside the photo band from 386 to 866, where the vignette acts.
        int before = screen(square).getPixel(100, 600);
        tapView(R.id.adjust_button);
        tap(withText(square.findViewById(R.id.adjust_bar), "Vignette"));
        tapView(R.id.seekbar);
        tapView(R.id.title_confirm);
        // Confirming removes the slider panel from the tree.
        assertNull(square.findViewById(R.id.seekbar));
        // The pixel must differ by more than 10 in some channel from its value before the
        // adjustment.
        assertFalse(SquarePhotos.near(screen(square).getPixel(100, 600), Color.red(before), Color.green(before), Color.blue(before), 10));
    }

    @Test
    public void confirmedTextIsSavedWhereItShows() throws Exception {
        openEditor();
        confirmText("Hello");
        assertEquals(1, square.textView.getShowTextView().getStickerCount());
        StickerHolder holder = square.textView.getShowTextView().stickerCanvasView.getStickers().get(0);
        assertEquals("Hello", ((TextSticker) holder.getSticker()).getTextDrawer().getText());

        // The sticker layer lies over the photo, so a sticker keeps its place in the saved picture.
        Rect layer = new Rect();
        square.textView.getShowTextView().stickerCanvasView.getGlobalVisibleRect(layer);
        // The sticker layer covers exactly the shown photo: full width, y 386 to 866.
        assertEquals(new Rect(0, 386, 720, 866), layer);
        // The sticker's centre in layer coordinates, read before saving.
        float[] centre = holder.getCenter();
        Bitmap saved = save();
        Rect text = whites(saved);
        // Layer pixels scale to photo pixels by 300 / 720, about 0.4167, so a centre at (360,240)
        // lands at (150,100) in the save.
        float k = SquarePhotos.WIDTH / 720f;
        // The white box's centre must lie within 4 px of the scaled sticker centre on each axis.
        assertEquals(centre[0] * k, text.exactCenterX(), 4);
        assertEquals(centre[1] * k, text.exactCenterY(), 4);
    }

    @Test
    public void earlierTextStaysShownWhenNewTextIsCancelledOrLeftEmpty() throws Exception {
        openEditor();
        confirmText("First");
        tapTool(R.id.text_button);
        // Cancel is found by its label inside the text view's tree.
        tap(withText(square.textView, "Cancel"));
        settle();
        // The screenshot is cut to the photo's band, 720x480 from y 386, so only white inside the
        // photo counts as the earlier text.
        assertNotNull(whites(Bitmap.createBitmap(screen(square), 0, 386, 720, 480)));
        // An empty text adds nothing and closes the editor.
        confirmText("");
        // Still one sticker after the empty confirm.
        assertEquals(1, square.textView.getShowTextView().getStickerCount());
        assertNull(find(square.textView, BMEditTextView3.class));
        assertNotNull(whites(Bitmap.createBitmap(screen(square), 0, 386, 720, 480)));
    }

    @Test
    public void everyShadowTabControlShowsAndChangesTheText() throws Exception {
        openEditor();
        tapTool(R.id.text_button);
        BMEditTextView3 editor = find(square.textView, BMEditTextView3.class);
        editor.textView.setText("Hi");
        // Checked while the editor's first tab shows, before the style tab opens.
        assertWhole(withText(editor, "Background"));
        tap(editor.styleButton);
        tap(withText(editor, "Shadow"));
        // After Shadow is chosen, the second tab's content is the shadow panel.
        BM_BasicShadowView panel = (BM_BasicShadowView) editor.secondTabContent;
        BMTextDrawer drawer = editor.textView.getTextDrawer();
        View[] controls = {panel.shadowTopButton, panel.shadowBottomButton, panel.shadowLeftTopButton,
                panel.shadowLeftBottomButton, panel.shadowRightTopButton, panel.shadowRightBottomButton,
                panel.sideTracesButton, ((ViewGroup) panel.sideTracesColorBar.getChildAt(0)).getChildAt(2),
                panel.textAlphaBar};
        for (View control : controls) {
            // Each control is checked on fresh renders of the text before and after its tap;
            // sameAs compares pixels, so any visible change passes.
            Bitmap before = drawer.createBitmap();
            tap(control);
            assertFalse(control.toString(), before.sameAs(drawer.createBitmap()));
        }
    }

    @Test
    public void aPickedLabelBecomesASticker() throws Exception {
        openEditor();
        tapTool(R.id.text_button);
        BMEditTextView3 editor = find(square.textView, BMEditTextView3.class);
        // The label tab is found by its string resource, so the lookup follows the current locale.
        tap(withText(editor, square.getString(R.string.text_label)));
        settle();
        GridView grid = find(square.textView, GridView.class);
        // The first label's cell must be over 100 px tall.
        assertTrue(grid.getChildAt(0).getHeight() > 100);
        tap(grid.getChildAt(0));
        settle();
        tap(find(square.textView, BMEditLabelView.class).findViewById(R.id.button_label_ok));
        settle();
        // Confirming the picked label adds it as one sticker.
        assertEquals(1, square.textView.getShowTextView().getStickerCount());
    }

    @Test
    public void aChosenRatioShapesTheCanvasAndTheSavedPicture() throws Exception {
        openEditor();
        tapView(R.id.fit_button);
        tapView(R.id.fit_full);
        // Full fills the canvas with the photo.
        assertTrue(SquarePhotos.near(screen(square).getPixel(100, 300), 220, 30, 30, 40));
        tapView(R.id.fl_single_fit_tab_size);
        ViewGroup ratios = (ViewGroup) square.findViewById(R.id.th_recycler_scale);
        // The 2:3 ratio is picked by its visible text.
        tap(withText(ratios, "2:3"));
        settle();
        tapView(R.id.fl_single_fit_confirm);
        // 2:3 makes the canvas 1.5 times as tall as wide, within 0.01.
        assertEquals(1.5f, square.canvasView.getHeight() / (float) square.canvasView.getWidth(), 0.01f);
        Bitmap saved = save();
        // 200 x 1.5 = 300, matching the chosen 2:3.
        assertEquals(200, saved.getWidth());
        assertEquals(300, saved.getHeight());
        // With Full on, the red and blue sides reach the corners at (10,10) and (190,290).
        assertTrue(SquarePhotos.near(saved.getPixel(10, 10), 220, 30, 30, 40));
        assertTrue(SquarePhotos.near(saved.getPixel(190, 290), 30, 30, 220, 40));
    }

    @Test
    public void cancelledFitPanelBringsBackThePhotoAsItWas() throws Exception {
        openEditor();
        tapView(R.id.fit_button);
        tapView(R.id.fit_full);
        assertTrue(SquarePhotos.near(screen(square).getPixel(100, 300), 220, 30, 30, 40));
        tapView(R.id.fl_single_fit_cancel);
        // Cancel brings back the earlier view, so y 300 above the photo no longer shows red.
        assertFalse(SquarePhotos.near(screen(square).getPixel(100, 300), 220, 30, 30, 40));
        Bitmap saved = save();
        // The save keeps the photo's own size after the cancel.
        assertEquals(SquarePhotos.WIDTH, saved.getWidth());
        assertEquals(SquarePhotos.HEIGHT, saved.getHeight());
    }

    @Test
    public void aStretchedPhotoIsSavedAtItsNewSize() throws Exception {
        openEditor();
        tapTool(R.id.beauty_button);
        // the beauty panel's stretch tool, its bar's slider and apply, then the panel's apply
        tapView(2131297232);
        ViewGroup bar = (ViewGroup) ((ViewGroup) square.findViewById(2131296763)).getChildAt(0);
        tap(find(bar, SeekBar.class));
        settle();
        tap(((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(0)).getChildAt(1));
        settle();
        tapView(2131297175);
        // The stretched height is read from currentBitmap before saving and must exceed the
        // photo's.
        int height = square.currentBitmap.getHeight();
        assertTrue(height > SquarePhotos.HEIGHT);
        Bitmap saved = save();
        assertEquals(SquarePhotos.WIDTH, saved.getWidth());
        // The save keeps the width and takes the new height.
        assertEquals(height, saved.getHeight());
        // no white bars: the photo's colours reach the top and bottom edges
        assertTrue(SquarePhotos.near(saved.getPixel(20, 2), 220, 30, 30, 40));
        assertTrue(SquarePhotos.near(saved.getPixel(280, height - 3), 30, 30, 220, 40));
    }
}
