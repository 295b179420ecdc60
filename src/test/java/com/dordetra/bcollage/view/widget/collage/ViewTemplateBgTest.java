/*
 * Checks that the template background bar's colour-picker and gradient dialogs report the
 * selection to the host listener when their positive button is clicked. Each test gets a fresh
 * activity and bar from setUp, whose listener appends only colour ints and drawables to the shared
 * chosen list. A test shows a dialog, clicks OK, drains the main looper so posted callbacks run,
 * then inspects chosen.
 */
package com.dordetra.bcollage.view.widget.collage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.syneno.bcollage.R;

/**
 * The template background bar's colour and gradient dialogs: OK hands the host the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewTemplateBgTest {
    private Activity activity;
    private ViewTemplateBg bg;
    /**
     * Filled in callback order by the listener; it holds Integer colours and Drawable backgrounds
     * side by side, so tests cast as needed.
     */
    private final List<Object> chosen = new ArrayList<Object>();

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so the dialogs can attach
        // to a live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        bg = new ViewTemplateBg(activity, null);
        // Only the drawable and colour callbacks record anything; image, resource and colour-pick
        // requests leave chosen unchanged.
        bg.setOnTemplateBgSeletorListener(new ViewTemplateBg.BgSelectorListener() {
            public void onColorPickRequested() { }
            public void onDrawableBgSelected(Drawable drawable) { chosen.add(drawable); }
            public void onImageBgSelected(int resourceId) { }
            public void onResBgSelected(BMWBRes bmwbRes) { }
            public void onBgColorSelected(int color) { chosen.add(color); }
        });
    }

    @Test
    public void colourDialogOkSendsTheColour() {
        // The bar's own background colour is set first; with no change in the dialog, OK is
        // expected to hand back this same red.
        bg.setBackgroundColor(Color.RED);
        bg.showColorPickerDialog();
        bg.colorPickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted, so chosen is read after the
        // listener has fired.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the last entry, so an earlier report made while the dialog opened cannot stand in
        // for the OK result.
        assertEquals(Color.RED, chosen.get(chosen.size() - 1));
    }

    @Test
    public void gradientDialogOkSendsTheGradient() {
        bg.showGradientDialog();
        bg.gradientDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK with no change must report a GradientDrawable built from the two collage gradient
        // colour resources, start first, then end.
        assertTrue(chosen.get(0) instanceof GradientDrawable);
        int[] expected = {activity.getResources().getColor(R.color.collage_gradient_start_color),
                activity.getResources().getColor(R.color.collage_gradient_end_color)};
        assertArrayEquals(expected, ((GradientDrawable) chosen.get(0)).getColors());
    }
}
