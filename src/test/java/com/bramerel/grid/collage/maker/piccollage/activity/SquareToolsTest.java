package com.bramerel.grid.collage.maker.piccollage.activity;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerGroupCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerManager2;
import com.bramerel.grid.collage.maker.piccollage.view.SquarePhotos;

import org.galmerix.instatextview.edit.BMEditTextView3;
import org.galmerix.lib.text.sticker.TextSticker;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The square editor's rotate, flip, sticker and text tools, used through SquareActivity's own
 * buttons on a 300x200 photo that is red on the left and blue on the right.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Store groups that earlier tests fetched or downloaded stay in the process-wide cache and the
     * shared cache folder: the sticker panel here starts with the asset groups only.
     */
    @Before
    public void forgetStoreGroups() {
        StickerGroupCache.getInstance().getRecommendGroups().clear();
        StickerGroupCache.getInstance().getAllGroups().clear();
        deleteTree(new File(StickerManager2.getStickerDir(app)));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    private interface Condition {
        boolean holds();
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.holds(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.holds());
    }

    private SquareActivity openEditor() throws Exception {
        File photo = SquarePhotos.write(app.getCacheDir(), "tools.jpg");
        final SquareActivity square = Robolectric.buildActivity(SquareActivity.class,
                new Intent(app, SquareActivity.class).putExtra("SelectPicturePath2", Uri.fromFile(photo))).setup().get();
        waitFor(() -> square.currentBitmap != null);
        return square;
    }

    /** Opens the edit bar and taps one of its tools. */
    private static void useEditTool(SquareActivity square, int toolId) {
        square.findViewById(R.id.edit_button).performClick();
        square.overlayLayout.findViewById(toolId).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void rotateTurnsThePictureAQuarterClockwise() throws Exception {
        SquareActivity square = openEditor();
        useEditTool(square, R.id.rotate_view);
        Bitmap turned = square.currentBitmap;
        assertEquals(SquarePhotos.HEIGHT, turned.getWidth());
        assertEquals(SquarePhotos.WIDTH, turned.getHeight());
        // the red left side is now on top, the blue right side at the bottom
        assertTrue(SquarePhotos.near(turned.getPixel(100, 20), 220, 30, 30, 40));
        assertTrue(SquarePhotos.near(turned.getPixel(100, 280), 30, 30, 220, 40));
    }

    @Test
    public void flipMirrorsThePicture() throws Exception {
        SquareActivity square = openEditor();
        useEditTool(square, R.id.flip_view);
        Bitmap flipped = square.currentBitmap;
        assertEquals(SquarePhotos.WIDTH, flipped.getWidth());
        assertTrue(SquarePhotos.near(flipped.getPixel(20, 100), 30, 30, 220, 40));
        assertTrue(SquarePhotos.near(flipped.getPixel(280, 100), 220, 30, 30, 40));
    }

    @Test
    public void aPickedStickerLandsOnTheCanvasAndInTheSavedPicture() throws Exception {
        final SquareActivity square = openEditor();
        square.renderResult();
        Bitmap plain = square.resultBitmap.copy(Bitmap.Config.ARGB_8888, false);
        square.findViewById(R.id.sticker_button).performClick();
        final ViewPager pages = (ViewPager) square.findViewById(R.id.romceo);
        waitFor(() -> pages.getChildCount() > 0 && ((GridView) pages.getChildAt(0)).getAdapter().getCount() > 0);
        ((GridView) pages.getChildAt(0)).performItemClick(null, 0, 0);
        waitFor(() -> square.textView.getShowTextView().getStickerCount() == 1);

        provideMediaStore();
        square.findViewById(R.id.done).performClick();
        waitFor(() -> shadowOf(square).peekNextStartedActivity() != null);
        Bitmap saved = BitmapFactory.decodeFile(square.tagName);
        int changed = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                int c = saved.getPixel(x, y);
                int p = plain.getPixel(x, y);
                if (!SquarePhotos.near(c, Color.red(p), Color.green(p), Color.blue(p), 60)) {
                    changed++;
                }
            }
        }
        // without the sticker no pixel of the saved picture is this far from the plain render
        assertTrue(changed > 100);
    }

    @Test
    public void confirmedTextBecomesASticker() throws Exception {
        SquareActivity square = openEditor();
        square.findViewById(R.id.text_button).performClick();
        ShadowLooper.idleMainLooper();
        BMEditTextView3 editor = find(square.textView, BMEditTextView3.class);
        editor.textView.setText("Hello");
        // the editor opens on the keyboard: the first done only leaves it, the second confirms
        editor.doneButton.performClick();
        editor.doneButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, square.textView.getShowTextView().getStickerCount());
        TextSticker sticker = (TextSticker) square.textView.getShowTextView().stickerCanvasView
                .getStickers().get(0).getSticker();
        assertEquals("Hello", sticker.getTextDrawer().getText());
    }

    /** The MediaStore of the run: a new row's bytes go to RELATIVE_PATH/DISPLAY_NAME under storage. */
    private void provideMediaStore() {
        final ShadowContentResolver media = shadowOf(app.getContentResolver());
        Supplier<OutputStream> file = () -> {
            List<ShadowContentResolver.InsertStatement> rows = media.getInsertStatements();
            ContentValues row = rows.get(rows.size() - 1).getContentValues();
            File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile(),
                    row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/" + row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            target.getParentFile().mkdirs();
            try {
                return new FileOutputStream(target);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        };
        media.registerOutputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), file);
    }
}
