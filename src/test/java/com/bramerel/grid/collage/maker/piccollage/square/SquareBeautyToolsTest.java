/*
 * Drives the beauty panel through its own buttons on the generated test photo and checks the
 * bitmap it reports. setUp builds a fresh photo and panel for each test and registers a listener
 * that stores the latest result in a one-slot array. useTool and the inline tests follow the same
 * order: click a tool, set its controls, apply the tool, then click the panel's apply button and
 * read the array. Assertions compare output pixels against the photo's known red, blue and green
 * regions, using SquarePhotos.near with a tolerance.
 */
package com.bramerel.grid.collage.maker.piccollage.square;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.square.makeup.BeautyFunView;
import com.bramerel.grid.collage.maker.piccollage.view.SquarePhotos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.bramerel.grid.collage.maker.piccollage.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The beauty panel's body tools on a real photo, from its buttons to the bitmap it hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareBeautyToolsTest {
    private Bitmap photo;
    private BeautyFunView beauty;
    /**
     * One-element array so the anonymous listener can write to it; it holds whatever the last
     * onResult passed and stays null if none arrived.
     */
    private final Bitmap[] result = new Bitmap[1];

    @Before
    public void setUp() throws Exception {
        photo = SquarePhotos.read(RuntimeEnvironment.getApplication());
        beauty = new BeautyFunView(RuntimeEnvironment.getApplication(), photo);
        // The listener must be set before any click, or the panel's apply has nowhere to report
        // and result[0] stays null.
        beauty.setBarViewControlListener(new BitmapResultListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(Bitmap bitmap) {
                result[0] = bitmap;
            }
        });
    }

    /** Opens a tool, moves its slider to the end and applies it, then applies the panel. */
    private Bitmap useTool(int buttonId) {
        // result[0] is read right after the panel's apply click, so this only sees output the
        // panel hands over during that click.
        beauty.findViewById(buttonId).performClick();
        // The tool's bar is the first child of the container with this id; assertNotNull fails the
        // test if the tool click added no bar.
        ViewGroup bar = (ViewGroup) ((ViewGroup) beauty.findViewById(2131296763)).getChildAt(0);
        assertNotNull(bar);
        SeekBar slider = find(bar, SeekBar.class);
        // Progress 100 moves the slider to its end, the tool's strongest setting.
        slider.setProgress(100);
        TextView apply = okButton(bar);
        apply.performClick();
        beauty.findViewById(2131297175).performClick();
        return result[0];
    }

    /**
     * Walks bar, then its first child, then that child's first child, and takes the second child
     * as a TextView; any change in the bar's nesting breaks this index path or cast.
     */
    private static TextView okButton(ViewGroup bar) {
        ViewGroup column = (ViewGroup) bar.getChildAt(0);
        return (TextView) ((ViewGroup) column.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void stretchMakesTheLowerHalfLonger() {
        Bitmap out = useTool(2131297232);
        assertEquals(SquarePhotos.WIDTH, out.getWidth());
        // Width stays 300 and height becomes 200 + 200 / 4 = 250.
        assertEquals(SquarePhotos.HEIGHT + SquarePhotos.HEIGHT / 4, out.getHeight());
        // The upper half is untouched; the green square's lower edge moves down.
        assertTrue(SquarePhotos.near(out.getPixel(160, 80), 30, 200, 30, 40));
        // (160, 140) is below the green square, which spans y 70..130, and right of the seam at x
        // 150, so it was blue in the photo; green there means the square's lower edge moved down
        // past it.
        assertTrue(SquarePhotos.near(out.getPixel(160, 140), 30, 200, 30, 40));
        assertTrue(SquarePhotos.near(photo.getPixel(160, 140), 30, 30, 220, 40));
    }

    @Test
    public void slimNarrowsTheMiddleAndKeepsTheWidth() {
        Bitmap out = useTool(2131297227);
        assertEquals(SquarePhotos.WIDTH, out.getWidth());
        assertEquals(SquarePhotos.HEIGHT, out.getHeight());
        // The green square (x 120..180) gets narrower: its old edge is now red or blue.
        assertTrue(SquarePhotos.near(photo.getPixel(124, 100), 30, 200, 30, 40));
        assertTrue(SquarePhotos.near(out.getPixel(124, 100), 220, 30, 30, 40));
        assertTrue(SquarePhotos.near(out.getPixel(150, 100), 30, 200, 30, 40));
    }

    @Test
    public void whitenRomanceLightensThePhoto() {
        // No slider here: the four buttons are clicked in this order and the panel's apply comes
        // last, as in useTool.
        beauty.findViewById(2131297244).performClick();
        beauty.findViewById(2131297124).performClick();
        beauty.findViewById(2131296668).performClick();
        beauty.findViewById(2131297175).performClick();
        Bitmap out = result[0];
        int before = photo.getPixel(20, 100);
        int after = out.getPixel(20, 100);
        // (20, 100) is pure red in the photo, so lightening shows as green plus blue rising by
        // more than 10.
        assertTrue(android.graphics.Color.green(after) + android.graphics.Color.blue(after)
                > android.graphics.Color.green(before) + android.graphics.Color.blue(before) + 10);
    }

    @Test
    public void enlargeBulgesTheTouchedPart() throws Exception {
        // Sets two sliders by their resource ids before applying, unlike useTool, which uses the
        // bar's only slider.
        beauty.findViewById(2131297180).performClick();
        View bar = ((ViewGroup) beauty.findViewById(2131296763)).getChildAt(0);
        ((SeekBar) bar.findViewById(R.id.big_seeker_bar)).setProgress(60);
        ((SeekBar) bar.findViewById(R.id.small_seeker_bar)).setProgress(100);
        bar.findViewById(R.id.tools_bar_apply).performClick();
        // The apply finishes after performClick returns, so this polls up to 300 times 10 ms,
        // idling the main looper each time, until the container holds no bar.
        for (int i = 0; i < 300 && ((ViewGroup) beauty.findViewById(2131296763)).getChildCount() > 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        beauty.findViewById(2131297175).performClick();
        Bitmap out = result[0];
        // Just outside the green square, the enlarged middle now reaches.
        assertTrue(SquarePhotos.near(photo.getPixel(185, 100), 30, 30, 220, 40));
        // x 185 lies just right of the green square's right edge at 180, in the blue half; after
        // enlarging it reads green.
        assertTrue(SquarePhotos.near(out.getPixel(185, 100), 30, 200, 30, 40));
    }
}
