package com.bramerel.grid.collage.maker.piccollage.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.view.SquarePhotos;

import org.galmerix.instatextview.edit.BMEditTextView3;
import org.galmerix.lib.text.sticker.TextSticker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static com.bramerel.grid.collage.maker.piccollage.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The square editor's rotate, flip and text tools, used through SquareActivity's own
 * buttons on a 300x200 photo that is red on the left and blue on the right.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();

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
}
