/*
 * Draws an ArcImageView that shows a solid red 40 × 20 picture at its own measured size. The test
 * checks that the centre is red while the bottom-left pixel is white, so the bottom edge is cut by
 * an arc.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ArcImageViewTest {

    @Test
    public void thePictureEndsInAnArcAtTheBottom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArcImageView view = new ArcImageView(activity);
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        view.setDisplayBitmap(picture);
        // Unspecified specs leave the size entirely to the view's own measuring, and the bitmap is
        // then sized to match.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));

        assertEquals(Color.RED, shown.getPixel(view.getWidth() / 2, view.getHeight() / 2));
        // The bottom-left corner lies outside the arc, and the test expects white there rather
        // than the picture's red.
        assertEquals(Color.WHITE, shown.getPixel(0, view.getHeight() - 1));
    }
}
