/*
 * Checks that picking a font from BMEditTextView's font panel sets the matching typeface on the
 * BMTextDrawer being edited. The test starts editing a drawer, opens the panel and clicks a view
 * in one row. It then compares the drawer's typeface and index with BMInstaTextView's list, and
 * compares its rendering with a default drawer and with a drawer given that typeface directly.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;

import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.instatextview.textview.BMInstaTextView;
import org.galmerix.lib.text.BMTextDrawer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertEquals;

/**
 * Picking a font in the editor's font list.
 */
@RunWith(RobolectricTestRunner.class)
public class FontPickTest {

    @Test
    public void aFontPickedFromTheListIsTheTypefaceDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BMEditTextView editor = new BMEditTextView(activity);
        BMTextDrawer drawer = new BMTextDrawer(activity, "Font");
        // startEdit comes before the font button click, so the panel acts on this drawer.
        editor.startEdit(drawer);
        editor.fontButton.performClick();
        assertEquals(View.VISIBLE, editor.fontPanel.getVisibility());

        ListView list = (ListView) editor.fontPanel;
        // The row at adapter position 1 is built directly from the adapter without layout;
        // clicking its text_second view is expected to select typeface 3.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.text_second).performClick();

        Typeface picked = BMInstaTextView.getTfList().get(3);
        assertSame(picked, drawer.getTypeface());
        assertEquals(3, drawer.getTypefaceIndex());
        // plain gets the picked typeface directly, and other keeps the default, giving one bitmap
        // that should match and one that should differ.
        BMTextDrawer plain = new BMTextDrawer(activity, "Font");
        plain.setTypeface(picked);
        BMTextDrawer other = new BMTextDrawer(activity, "Font");
        // sameAs compares size and every pixel, so a changed typeface must change the rendered
        // text.
        assertFalse(drawer.createBitmap().sameAs(other.createBitmap()));
        Bitmap drawn = drawer.createBitmap();
        assertEquals(true, drawn.sameAs(plain.createBitmap()));
    }
}
