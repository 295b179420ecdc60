/*
 * Exercises the text tool end to end under Robolectric, from typing to a finished sticker. Before
 * each test a fresh activity hosts the tool. typeNewText opens the editor through the add-text
 * button and fills its field, and each test then works the editor's tab panels and its done
 * button. After done, the main looper is idled so the sticker gets created, and then the canvas is
 * inspected. Two pixel helpers scan the sticker bitmap, so colour, alignment and shadow are judged
 * from what was actually drawn.
 */
package org.galmerix.instatextview.textview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.galmerix.instatextview.edit.BMEditTextView3;
import org.galmerix.lib.color.ColorPalette;
import org.galmerix.lib.text.BMTextDrawer;
import org.galmerix.lib.text.sticker.TextSticker;
import org.galmerix.lib.util.ScreenUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The text tool from typing to a text sticker on the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

    /**
     * setUp rebuilds this before every test, so stickers never carry over from one test to the
     * next.
     */
    private BMInstaTextView textTool;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        textTool = new BMInstaTextView(activity);
        activity.setContentView(textTool, new ViewGroup.LayoutParams(720, 1100));
        idle();
    }

    /**
     * Runs all work queued on the main looper. Each call follows an action whose effect is posted,
     * such as opening the editor or committing a sticker.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the editor on new text and types text into its field. */
    private BMEditTextView3 typeNewText(String text) {
        // The editor is read only after idling, because the click's posted work is what opens it.
        textTool.addTextButton.performClick();
        idle();
        BMEditTextView3 editor = textTool.editTextView;
        assertEquals(View.VISIBLE, editor.getVisibility());
        editor.textView.setText(text);
        return editor;
    }

    @Test
    public void typedTextBecomesAStickerInTheChosenColourAlignmentAndShadow() {
        BMEditTextView3 editor = typeNewText("Hi\nHello");
        BM_BasicColorView3 colours = (BM_BasicColorView3) editor.firstTabContent;
        // Palette index 0 becomes the text colour. The test reads it back below through
        // ColorPalette.getColor(0), so the pixel checks compare against the same value.
        colours.setPointTo(0);
        BM_BasicShadowView shadowPanel = (BM_BasicShadowView) editor.secondTabContent;
        shadowPanel.alignRightButton.performClick();
        shadowPanel.shadowTopButton.performClick();
        editor.doneButton.performClick();
        idle();

        assertEquals(1, textTool.getShowTextView().getStickerCount());
        TextSticker sticker = (TextSticker) textTool.getShowTextView().stickerCanvasView
                .getStickers().get(0).getSticker();
        assertEquals("Hi\nHello", sticker.getTextDrawer().getText());
        Bitmap bitmap = sticker.getBitmap();
        int red = ColorPalette.getColor(0);
        // Splitting at half the height puts each of the two lines in its own band. For example, a
        // 100-pixel-tall bitmap gives rows 0 to 49 for the first line and rows 50 to 99 for the
        // second.
        int half = bitmap.getHeight() / 2;
        int[] firstLine = columnsOf(bitmap, red, 0, half);
        int[] secondLine = columnsOf(bitmap, red, half, bitmap.getHeight());
        assertNotNull("the text is drawn in the chosen colour", firstLine);
        // right aligned: the short line ends where the long one ends and starts well after it
        assertTrue(Math.abs(firstLine[1] - secondLine[1]) <= 3);
        assertTrue(firstLine[0] > secondLine[0] + 20);
        // the top shadow shows as dark pixels above the highest text pixel
        assertTrue(topRowOf(bitmap, Color.BLACK) < topRowOf(bitmap, red));
    }

    @Test
    public void emptyNewTextAddsNoSticker() {
        // Text made only of whitespace counts as empty. Done then adds no sticker, and the tool
        // drops its editor reference, leaving editTextView null.
        BMEditTextView3 editor = typeNewText("  ");
        editor.doneButton.performClick();
        idle();
        assertEquals(0, textTool.getShowTextView().getStickerCount());
        assertEquals(null, textTool.editTextView);
    }

    @Test
    public void editingATextStickerRendersItAgainInPlace() {
        typeNewText("one").doneButton.performClick();
        idle();
        TextSticker sticker = (TextSticker) textTool.getShowTextView().stickerCanvasView
                .getStickers().get(0).getSticker();
        // The width is taken before the edit, and the same sticker object is checked afterwards.
        // Together with the count staying at 1, this shows the edit re-renders the sticker in
        // place instead of adding a second one.
        int width = sticker.getWidth();
        // editText reopens the editor on the existing drawer, so the done button writes the new
        // text into that same drawer.
        textTool.editText(sticker.getTextDrawer());
        idle();
        textTool.editTextView.textView.setText("one two three");
        textTool.editTextView.doneButton.performClick();
        idle();
        assertEquals(1, textTool.getShowTextView().getStickerCount());
        assertTrue(sticker.getWidth() > width);
    }

    @Test
    public void twoLinesLayOutWithTheLineSpacingSet() {
        BMEditTextView3 editor = typeNewText("first\nsecond");
        BMTextDrawer drawer = editor.textView.getTextDrawer();
        BM_BasicStokeView3 strokePanel = (BM_BasicStokeView3) editor.thirdTabContent;
        // Child 1 of the stroke panel is cast to the line-spacing seek bar, so this test depends
        // on that panel's child order.
        SeekBar spacing = (SeekBar) strokePanel.getChildAt(1);
        // The bitmap height is recorded before any spacing is set, for comparison with the height
        // after.
        int before = drawer.createBitmap().getHeight();
        spacing.setProgress(20);
        // A progress of 20 is expected to become 20 dp converted to pixels for the test context's
        // density.
        int offset = ScreenUtils.dip2px(textTool.getContext(), 20);
        assertEquals(offset, drawer.getLineSpaceOffset());

        drawer.createBitmap();
        assertEquals(2, drawer.getLineRects().length);
        // Consecutive line tops should differ by the font spacing plus the offset. With two lines
        // there is only one gap, so the bitmap grows by exactly one offset, allowing 1 px for
        // rounding.
        float pitch = drawer.getTextPaint().getFontSpacing() + offset;
        assertEquals(pitch, drawer.getLineRects()[1].top - drawer.getLineRects()[0].top, 1f);
        assertEquals(before + offset, drawer.createBitmap().getHeight(), 1);
    }

    /** Leftmost and rightmost column holding color within rows [top, bottom), or null. */
    private static int[] columnsOf(Bitmap bitmap, int color, int top, int bottom) {
        int[] span = null;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    // The first matching pixel seeds both ends, so min and max start from a real
                    // column instead of 0 or the width.
                    if (span == null) {
                        span = new int[] {x, x};
                    }
                    span[0] = Math.min(span[0], x);
                    span[1] = Math.max(span[1], x);
                }
            }
        }
        // null means the colour never appeared in the band, which the caller asserts against.
        return span;
    }

    /** First row with an opaque-ish pixel of color's RGB. */
    private static int topRowOf(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // Only RGB is compared, and only for pixels with alpha above 100, so faint
                // anti-aliased edge pixels are skipped.
                if (Color.alpha(p) > 100 && (p & 0xFFFFFF) == (color & 0xFFFFFF)) {
                    return y;
                }
            }
        }
        // Returning MAX_VALUE when the colour is absent makes a missing shadow fail the "above the
        // text" comparison rather than pass it.
        return Integer.MAX_VALUE;
    }
}
