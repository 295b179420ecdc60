package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.ListView;
import android.widget.TextView;

import com.belrovio.libphotoselector.photoselect.FakeMediaStore;
import com.bramerel.grid.collage.maker.piccollage.stickervertical.VerStickerView;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static com.bramerel.grid.collage.maker.piccollage.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The magazine editor's tools, driven as the user drives them: taps on the canvas and buttons. */
@RunWith(RobolectricTestRunner.class)
public class ThemeEditorToolsTest {

    ThemeActivity activity;

    /** Opens a built-in template and fills its pieces with one photo each, left half of each red. */
    void open(String template, int... colors) {
        MagRes res = new MagRes();
        res.setResAddr(template);
        res.setResType(BMWBRes.LocationType.ASSERT);
        activity = Robolectric.buildActivity(ThemeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeActivity.class).putExtra("magres", res))
                .setup().get();
        if (colors.length == 0) {
            return;
        }
        Bitmap[] photos = new Bitmap[colors.length];
        Uri[] uris = new Uri[colors.length];
        for (int i = 0; i < colors.length; i++) {
            photos[i] = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            photos[i].eraseColor(colors[i]);
            Canvas canvas = new Canvas(photos[i]);
            canvas.clipRect(0, 0, 60, 90);
            canvas.drawColor(Color.RED);
            uris[i] = Uri.parse("file:///p" + i + ".jpg");
        }
        new PhotoSelectCallback(activity).onPhotosChanged(Arrays.asList(uris), Arrays.asList(photos), null, -1);
        // The pieces blink five times before the photos show.
        DrawView drawView = activity.magView.getDrawView();
        Bitmap frame = Bitmap.createBitmap(drawView.getWidth(), drawView.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 6; i++) {
            drawView.draw(new Canvas(frame));
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /** The canvas point, in the magView, of a point of the template. */
    float[] point(float x, float y) {
        DrawView drawView = activity.magView.getDrawView();
        View content = (View) drawView.getParent();
        float scale = drawView.getWidth() / (float) activity.puzzleInfo.getWidth();
        return new float[]{content.getLeft() + x * scale, content.getTop() + y * scale};
    }

    void touch(int action, long downTime, float[] p) {
        activity.magView.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, p[0], p[1], 0));
    }

    void tap(float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, down, point(x, y));
        touch(MotionEvent.ACTION_UP, down, point(x, y));
        shadowOf(Looper.getMainLooper()).idle();
    }

    int pixel(float x, float y) {
        Bitmap result = activity.magView.getResultBitmap();
        return result.getPixel((int) (x * result.getWidth() / activity.puzzleInfo.getWidth()),
                (int) (y * result.getHeight() / activity.puzzleInfo.getHeight()));
    }

    @Test
    public void tappingATemplateTextEditsItsTextAndFont() {
        open("1/2/", Color.BLUE, Color.BLUE, Color.BLUE);
        EditTextView text = find(activity.magView, EditTextView.class);
        // The text's rect is (30,500)-(290,560).
        tap(160, 530);

        MagTextEditView editor = find(activity.panelContainer, MagTextEditView.class);
        EditText field = (EditText) editor.findViewById(R.id.mag_edit);
        assertEquals("Summer", field.getText().toString());
        field.setText("Winter");
        ListView fonts = (ListView) editor.findViewById(R.id.font_list);
        Typeface font = (Typeface) fonts.getAdapter().getItem(2);
        fonts.performItemClick(null, 2, 2);
        editor.findViewById(R.id.ok).performClick();

        assertEquals("Winter", text.getTextString());
        assertEquals(font, text.getmTypeface());
        assertNull(find(activity.panelContainer, MagTextEditView.class));
    }

    @Test
    public void tappingAPieceOpensToolsThatRotateMirrorAndFilterIt() {
        open("1/1/", Color.BLUE, Color.BLUE);
        // The first tap closes the photo picker, the second opens the tools.
        tap(300, 200);
        tap(300, 200);
        View tools = activity.magToolView;
        assertNotNull(tools);
        // The photo's left half is red: the piece shows red on its left, blue on its right.
        assertEquals(Color.RED, pixel(150, 210));
        tools.findViewById(R.id.mag_mirror).performClick();
        assertEquals(Color.BLUE, pixel(150, 210));
        assertEquals(Color.RED, pixel(450, 210));

        // A quarter turn clockwise brings the mirrored photo's blue left half to the top.
        tools.findViewById(R.id.mag_rotate).performClick();
        assertEquals(Color.BLUE, pixel(300, 60));
        assertEquals(Color.RED, pixel(300, 360));

        tools.findViewById(R.id.mag_filter).performClick();
        assertNotNull(activity.filterView);

        tap(300, 200);
        activity.magToolView.findViewById(R.id.mag_change_photo).performClick();
        assertEquals(activity.panelContainer, activity.photoSelectView.getParent());
        tap(300, 200);
        tap(300, 200);
        activity.magToolView.findViewById(R.id.tv_down).performClick();
        assertEquals(0, activity.panelContainer.getChildCount());
    }

    @Test
    public void aLongPressDragSwapsTwoPiecesPhotos() throws Exception {
        open("1/1/", Color.GREEN, Color.BLUE);
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, down, point(450, 210));
        // The drag starts on a move 400 ms after the press, and a release after 500 ms drops it.
        Thread.sleep(450);
        touch(MotionEvent.ACTION_MOVE, down, point(450, 215));
        Thread.sleep(100);
        touch(MotionEvent.ACTION_MOVE, down, point(450, 600));
        touch(MotionEvent.ACTION_UP, down, point(450, 600));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Color.BLUE, pixel(450, 210));
        assertEquals(Color.GREEN, pixel(450, 600));
    }

    @Test
    public void theFilterTabFiltersEveryPhoto() {
        open("1/1/", Color.GREEN, Color.BLUE);
        activity.findViewById(R.id.ll_filter).performClick();
        View filters = activity.filterView;
        ((ViewGroup) filters.findViewById(com.bramerel.grid.collage.maker.piccollage.R.id.filter_group_bw)).getChildAt(0).performClick();
        ((AdapterView<?>) filters.findViewById(com.bramerel.grid.collage.maker.piccollage.R.id.hrzlvFilter7)).performItemClick(null, 1, 1);

        for (int colour : new int[]{pixel(450, 210), pixel(450, 600)}) {
            assertEquals(Color.red(colour), Color.blue(colour));
        }
    }

    @Test
    public void theTemplateTabSwitchesToAnotherTemplate() {
        open("1/1/", Color.GREEN, Color.BLUE);
        activity.findViewById(R.id.ll_text).performClick();
        assertEquals(View.VISIBLE, activity.shortcutPanel.getVisibility());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.gridview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        int second = -1;
        for (int i = 0; i < activity.bottomAdapter.items.size(); i++) {
            if ("1/2/".equals(activity.bottomAdapter.items.get(i).getResAddr())) {
                second = i;
            }
        }
        list.findViewHolderForAdapterPosition(second).itemView.performClick();

        assertEquals(3, activity.puzzleInfo.getPhotoCount());
        assertEquals(600, activity.puzzleInfo.getHeight());
    }

    @Test
    public void theStickerAndTextTabsAddToTheCanvas() {
        open("1/1/", Color.GREEN, Color.BLUE);
        activity.findViewById(R.id.ll_sticker).performClick();
        assertNotNull(find(activity.panelContainer, VerStickerView.class));
        BMWBImageRes sticker = new BMWBImageRes();
        sticker.setContext(activity);
        sticker.setImageFileName("1/1/banner.png");
        sticker.setImageType(BMWBRes.LocationType.ASSERT);
        new StickerCallback(activity).onStickersSelected(Collections.<BMWBRes>singletonList(sticker));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.magView.getSfcView_faces().getStickersCount());

        activity.findViewById(R.id.ll_template).performClick();
        assertEquals(View.VISIBLE, find(activity.textEditPanel, BMEditTextView.class).getVisibility());
        activity.textEditPanel.finishEditing(new BMTextDrawer(activity, "Hello"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.magView.getSfcView_faces().getStickersCount());
    }

    @Test
    public void backClosesThePanelsThenAsksBeforeLeaving() {
        open("1/1/", Color.GREEN, Color.BLUE);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, activity.panelContainer.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());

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
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        open("1/1/");
        activity.photoSelectView.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        File shot = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.YELLOW);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FakeMediaStore.insertImage(activity.getContentResolver(), shot.getPath(), "Camera", System.currentTimeMillis());
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());

        for (int i = 0; i < 300 && activity.sourceBitmap == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(Color.YELLOW, activity.sourceBitmap.getPixel(1, 1));
    }

    @Test
    public void theTextEditorsLabelsButtonPutsALabelOnTheCanvas() {
        open("1/1/", Color.GREEN, Color.BLUE);
        activity.findViewById(R.id.ll_template).performClick();
        String labels = activity.getString(R.string.text_label);
        for (View view : find(activity.textEditPanel, BMEditTextView.class).getTouchables()) {
            if (view instanceof TextView && labels.contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        BMListLabelView list = find(activity.textEditPanel, BMListLabelView.class);
        assertEquals(View.VISIBLE, list.getVisibility());
        ViewPager pager = (ViewPager) list.findViewById(R.id.label_view_pager);
        GridView grid = (GridView) pager.getAdapter().instantiateItem(pager, 0);
        grid.getAdapter().getView(0, null, grid).performClick();
        activity.textEditPanel.findViewById(R.id.button_label_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.magView.getSfcView_faces().getStickersCount());
    }

    @Test
    public void theWatermarkShowsBottomRightAndItsCloseButtonTakesItAway() {
        open("1/1/", Color.GREEN, Color.BLUE);
        DrawView drawView = activity.magView.getDrawView();
        View mark = drawView.getChildAt(0);
        View close = drawView.getChildAt(1);
        Bitmap pieces = drawView.getDrawResult();
        assertEquals(0xFF545556, pieces.getPixel(drawView.getWidth() - 14, drawView.getHeight() - 14));

        mark.performClick();
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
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
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aPinchZoomsAPhotoAndADragThenPansIt() {
        open("1/1/", Color.BLUE, Color.BLUE);
        // The photo's width just fills piece 1, so it cannot pan sideways until zoomed.
        assertEquals(Color.BLUE, pixel(524, 210));
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, down, point(250, 210));
        activity.magView.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                down, point(250, 210), point(350, 210)));
        activity.magView.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, down, point(250, 210), point(350, 210)));
        activity.magView.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, down, point(200, 210), point(400, 210)));
        activity.magView.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                down, point(200, 210), point(400, 210)));
        touch(MotionEvent.ACTION_UP, down, point(200, 210));

        down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, down, point(100, 210));
        touch(MotionEvent.ACTION_MOVE, down, point(300, 210));
        touch(MotionEvent.ACTION_MOVE, down, point(500, 210));
        touch(MotionEvent.ACTION_UP, down, point(500, 210));
        // Zoomed in twice, the piece shows half the photo; dragged right, it shows the red left half.
        assertEquals(Color.RED, pixel(524, 210));
    }

    @Test
    public void photosPickedInTheGalleryFillThePieces() throws Exception {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        File album = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Camera");
        album.mkdirs();
        int[] colours = {Color.GREEN, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            File file = new File(album, i + ".png");
            Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            FakeMediaStore.insertImage(RuntimeEnvironment.getApplication().getContentResolver(), file.getPath(), "Camera", 2000 - i);
        }
        open("1/1/");
        GridView grid = null;
        for (int i = 0; i < 300 && (grid == null || grid.getChildCount() < 2); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            grid = (GridView) activity.photoSelectView.findViewById(com.bramerel.grid.collage.maker.piccollage.R.id.photo_gridview);
        }
        for (int i = 0; i < 2; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            for (int wait = 0; wait < 300 && activity.photoSelectView.loading; wait++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        }
        for (int i = 0; i < 6; i++) {
            activity.magView.getResultBitmap().recycle();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertEquals(Color.GREEN, pixel(300, 210));
        assertEquals(Color.BLUE, pixel(300, 600));
    }
}
