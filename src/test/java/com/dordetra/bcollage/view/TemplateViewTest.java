/*
 * Drives TemplateView with template 0 of the two-photo catalog and two solid 40×40 photos, reading
 * pixels of the picture getOutputBitmap saves at 600 px wide. setUp sets a white background, the
 * photo count, the template at 300×300 and the photos. save measures and lays out at 300×300
 * before each capture, and at() doubles canvas coordinates into saved ones, so every read
 * re-renders after whatever a test changed. Cell selection, long press and swap go through
 * TemplateTouchListener and TemplateSelectListener built around the view.
 */
package com.dordetra.bcollage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import app.collage.template.CollageTemplateCatalog;

import java.util.Arrays;
import java.util.List;

import com.dordetra.bcollage.frame.res.FrameBorderRes;

import org.galmerix.instafilter.resource.FilterRes;
import org.galmerix.lib.collagelib.template.CollageTemplateRes;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The grid collage on a 300×300 canvas with template 0 for two photos (left and right halves,
 * 6 px borders), saved at 600×600.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateViewTest {
    private Context context;
    private TemplateView view;
    /**
     * One slot filled by the getOutputBitmap callback; save returns it right after the call, so it
     * sees only a bitmap delivered during that call.
     */
    private Bitmap[] saved = new Bitmap[1];

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        view = new TemplateView(context);
        view.setBackgroundColor(Color.WHITE);
        CollageTemplateRes template = new CollageTemplateCatalog(context, 2).getTemplate(0);
        // Solid red for cell 0 and solid blue for cell 1, so any pixel shows which photo, if
        // either, is drawn there.
        List<Bitmap> photos = Arrays.asList(solid(Color.RED), solid(Color.BLUE));
        view.photoCount = 2;
        view.setCollageStyle(template, 300, 300);
        view.setBitmapList(photos);
        // The same list goes to both setBitmapList and setCollageImages.
        view.setCollageImages(photos, true);
    }

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Lays the view out at 300×300 and returns the saved 600×600 picture. */
    private Bitmap save() {
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 300, 300);
        view.getOutputBitmap(600, bitmap -> saved[0] = bitmap);
        return saved[0];
    }

    /** The saved pixel at canvas point (x, y). */
    private int at(int x, int y) {
        // For example, at(75, 150) reads saved pixel (150, 300), the centre of the left cell.
        return save().getPixel(x * 2, y * 2);
    }

    @Test
    public void template0ShowsPhotosInCellsWithBordersWhenSaved() {
        Bitmap out = save();
        assertEquals(600, out.getWidth());
        assertEquals(Color.RED, out.getPixel(150, 300));
        assertEquals(Color.BLUE, out.getPixel(450, 300));
        // x 4 in saved pixels is canvas x 2, inside the 6 px outer border; saved x 300 is the seam
        // between the two cells.
        assertEquals(Color.WHITE, out.getPixel(4, 300));
        assertEquals(Color.WHITE, out.getPixel(300, 300));
    }

    @Test
    public void spacingWidensOuterAndInnerBorders() {
        // Canvas x 15 is in the left cell at default borders. After setBorderWidths(20, 30, 20), x
        // 15 and x 140 fall in border, while x 60 is still red.
        assertEquals(Color.RED, at(15, 150));
        view.setBorderWidths(20, 30, 20);
        assertEquals(Color.WHITE, at(15, 150));
        assertEquals(Color.WHITE, at(140, 150));
        assertEquals(Color.RED, at(60, 150));
    }

    @Test
    public void cornerRadiusRoundsCellCorners() {
        // (8, 8) lies just inside the 6 px border corner; radius 40 rounds that corner off to
        // white while the cell's middle stays red.
        assertEquals(Color.RED, at(8, 8));
        view.setRadius(40);
        assertEquals(Color.WHITE, at(8, 8));
        assertEquals(Color.RED, at(70, 150));
    }

    @Test
    public void rotationTurnsTheLayout() {
        // (165, 20) is just right of centre at the top; after a 15 degree turn the left cell
        // reaches it. getRotaitonDegree reads back the value set.
        assertEquals(Color.BLUE, at(165, 20));
        view.setRotationDegree(15);
        assertEquals(15, view.getRotaitonDegree());
        assertEquals(Color.RED, at(165, 20));
    }

    @Test
    public void backgroundShowsInTheBorders() {
        view.setViewGradientBackground(new ColorDrawable(Color.GREEN));
        // The green drawable shows in the border at canvas x 2, and the cell stays red.
        assertEquals(Color.GREEN, at(2, 150));
        assertEquals(Color.RED, at(70, 150));
    }

    @Test
    public void shadowDarkensBesideTheCells() {
        view.setBorderWidths(-1, -1, 30);
        // With the third width set to 30, (150, 285) is white border until the shadow is switched
        // on and given value 20; it then turns grey, darker than 250 with equal red and blue.
        assertEquals(Color.WHITE, at(150, 285));
        view.setShadow(true);
        view.setShadowValue(20);
        int shaded = at(150, 285);
        assertTrue(Color.red(shaded) < 250);
        assertEquals(Color.red(shaded), Color.blue(shaded));
    }

    @Test
    public void flipAndRotateChangeOnlyTheSelectedCell() {
        // Left half red and right half green, so a flip or rotation of this photo changes which
        // colour a point shows.
        Bitmap split = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(split);
        canvas.drawColor(Color.RED);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        canvas.drawRect(20, 0, 40, 40, paint);
        view.setCollageImages(Arrays.asList(split, solid(Color.BLUE)), true);
        // Selects cell 0, so reverse and rotate act on it alone.
        new TemplateTouchListener(view).onImageSelected(0);
        int left = at(40, 150);
        view.reverse(0f);
        assertNotEquals(left, at(40, 150));
        // A second reverse with the same argument restores the first pixel.
        view.reverse(0f);
        assertEquals(left, at(40, 150));
        view.rotate(90f);
        // After a 90 degree turn, the cell's upper and lower points differ, while the unselected
        // right cell stays blue.
        assertNotEquals(at(75, 100), at(75, 200));
        assertEquals(Color.BLUE, at(225, 150));
    }

    @Test
    public void longPressOnOneCellThenTapOnAnotherSwapsPhotos() {
        // Long press on cell 0, release, then select cell 1: the photos swap, so the left cell
        // turns blue and the right red.
        new TemplateSelectListener(view).onImageLongClick(0);
        new TemplateTouchListener(view).onTouchReleased(0);
        new TemplateTouchListener(view).onImageSelected(1);
        assertEquals(Color.BLUE, at(75, 150));
        assertEquals(Color.RED, at(225, 150));
    }

    @Test
    public void anotherTemplateReLaysTheSamePhotos() {
        // An immutable copy of the first render is kept for the comparison after the template
        // changes.
        Bitmap first = save().copy(Bitmap.Config.ARGB_8888, false);
        CollageTemplateRes other = new CollageTemplateCatalog(context, 2).getTemplate(1);
        view.setCollageStyle(other, 300, 300);
        Bitmap out = save();
        assertTrue(!first.sameAs(out));
        int red = 0;
        int blue = 0;
        // Samples every 40 px from 20 on a 15 × 15 grid; both photos must still appear somewhere
        // in exact colour.
        for (int y = 20; y < 600; y += 40) {
            for (int x = 20; x < 600; x += 40) {
                red += out.getPixel(x, y) == Color.RED ? 1 : 0;
                blue += out.getPixel(x, y) == Color.BLUE ? 1 : 0;
            }
        }
        assertTrue(red > 0 && blue > 0);
    }

    @Test
    public void aWiderRatioGivesAWiderPicture() {
        CollageTemplateRes template = new CollageTemplateCatalog(context, 2).getTemplate(0);
        // With the style set to 150 and 300 and the view laid out at 300×150, the 600 px output
        // must be 600×300 with red and blue halves.
        view.setCollageStyle(template, 150, 300);
        int w = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY);
        view.measure(w, h);
        view.layout(0, 0, 300, 150);
        view.getOutputBitmap(600, bitmap -> saved[0] = bitmap);
        assertEquals(600, saved[0].getWidth());
        assertEquals(300, saved[0].getHeight());
        assertEquals(Color.RED, saved[0].getPixel(150, 150));
        assertEquals(Color.BLUE, saved[0].getPixel(450, 150));
    }

    @Test
    public void frameIsDrawnAroundTheCells() {
        // The outer border pixel is read before any frame is set.
        int before = at(1, 150);
        FrameBorderRes frame = new FrameBorderRes();
        String dir = "border/border01/";
        // The frame uses eight asset images from one folder: four edges and four corners.
        frame.setLeftEdgePath(dir + "l.png");
        frame.setRightEdgePath(dir + "r.png");
        frame.setTopEdgePath(dir + "t.png");
        frame.setBottomEdgePath(dir + "b.png");
        frame.setTopLeftPath(dir + "l-t.png");
        frame.setTopRightPath(dir + "r-t.png");
        frame.setBottomLeftPath(dir + "l-b.png");
        frame.setBottomRightPath(dir + "r-b.png");
        save();
        view.setFrameBorder(frame);
        assertEquals(frame, view.getBorderRes());
        // The edge pixel must change once the frame is set, while the cell centre stays red.
        assertNotEquals(before, at(1, 150));
        assertEquals(Color.RED, at(75, 150));
    }

    @Test
    public void filterOnTheCollageChangesEveryCellAndOnOneCellOnlyThatCell() throws InterruptedException {
        // The view is put into an activity's content before filtering.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view);
        FilterRes gray = new FilterRes();
        gray.setFilterType(GPUFilterType.INKWELL);
        Bitmap red = view.imageViews[0].getImageBitmap();
        view.setFilterRes(gray);
        // Filtering finishes after the call returns; the loop polls up to 200 times 20 ms, idling
        // the looper, until cell 1 shows a bitmap object other than its source.
        for (int i = 0; i < 200 && view.imageViews[1].getImageBitmap() == view.imageSources[1]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int cell = at(75, 150);
        // INKWELL turns the red cell grey, with red and green within 40, and the right cell is no
        // longer pure blue.
        assertTrue(Math.abs(Color.red(cell) - Color.green(cell)) < 40);
        assertNotEquals(Color.BLUE, at(225, 150));

        FilterRes none = new FilterRes();
        none.setFilterType(GPUFilterType.NOFILTER);
        // NOFILTER resets the collage, then with cell 1 selected, setFilter applies grey to that
        // cell only.
        view.setFilterRes(none);
        new TemplateTouchListener(view).onImageSelected(1);
        view.setFilter(gray);
        for (int i = 0; i < 200 && view.imageViews[1].getImageBitmap() == view.imageSources[1]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Cell 0 must still show the same bitmap object captured before any filtering.
        assertEquals(red, view.imageViews[0].getImageBitmap());
        assertEquals(Color.RED, at(75, 150));
        assertNotEquals(Color.BLUE, at(225, 150));
    }

    @Test
    public void aStickerIsCountedAndSavedWithTheCollage() {
        // save lays the view out before the sticker is added.
        save();
        view.addSticker(solid(Color.GREEN));
        assertEquals(1, view.getStickerCount());
        // The sticker is counted once and drawn at the canvas centre in the saved picture.
        assertEquals(Color.GREEN, at(150, 150));
    }

    @Test
    public void aMaskTemplateCutsThePhotoToItsShape() {
        // Template index 2 of the one-photo catalog, checked by name. Its shape keeps the centre
        // red and leaves the corner point (25, 25) white.
        CollageTemplateRes circle = new CollageTemplateCatalog(context, 1).getTemplate(2);
        assertEquals("g1_n_5", circle.getName());
        view.setCollageStyle(circle, 300, 300);
        view.setCollageImages(Arrays.asList(solid(Color.RED)), true);
        assertEquals(Color.RED, at(150, 150));
        assertEquals(Color.WHITE, at(25, 25));
    }
}
