/*
 * Robolectric tests of the app's entry path. After its delay the splash activity starts
 * HomeActivity with an is_from_startpage extra and finishes itself. Each home entry then starts
 * its own screen with its own extras, and home's storage rationale dialog leads to a permission
 * request. Every test builds its activities fresh and reads the intents they started from the
 * shadows, so no second activity is actually launched unless a test builds it from the read
 * intent.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.activity.mag.MagMaterialLib;
import com.bramerel.grid.collage.maker.piccollage.collage.activity.CollagePhotoSelector;
import com.rennemex.photochoose.PhotoChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchToHomeTest {

    @Test
    public void splashHandsOverToHomeWithItsEntries() {
        // setup() drives the activity through create, start and resume, so its delayed hand-over
        // is already posted before the looper is idled.
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Advancing the main looper's clock by SPLASH_DELAY runs the posted hand-over; with a
        // shorter idle, getNextStartedActivity below would return null.
        ShadowLooper.idleMainLooper(LaunchActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);

        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        // The check is on the class name in the component, so the intent must be explicit.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The extra is read as the string "true", so a boolean extra of that name would not pass.
        assertEquals("true", next.getStringExtra("is_from_startpage"));
        // The splash must finish itself, so back from home does not return to it.
        assertTrue(launch.get().isFinishing());

        // Home is built from the intent the splash started, so it sees the same extras it would
        // get on a device.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        for (int id : new int[]{R.id.home_edit, R.id.home_camera, R.id.home_grid, R.id.home_free,
                R.id.home_magazine, R.id.home_store, R.id.home_set_icon}) {
            // Each entry must exist in home's inflated layout; a missing id fails here before any
            // click test.
            assertNotNull(home.findViewById(id));
        }
    }

    @Test
    public void homeEntriesOpenTheirEditors() {
        // Built without the splash's extras, to show the entries work on a plain start too.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // performClick runs the listener synchronously, and each getNextStartedActivity takes one
        // intent off the shadow's queue, so each click's intent is the one read next.
        home.findViewById(R.id.home_edit).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoSelectorActivity.class.getName(), edit.getComponent().getClassName());
        // The default of -1 tells a missing Mode extra apart from mode 0.
        assertEquals(0, edit.getIntExtra("Mode", -1));
        // The plain edit entry differs from the camera entry by lacking SETUPSYSTEMCAMERA.
        assertFalse(edit.hasExtra("SETUPSYSTEMCAMERA"));

        home.findViewById(R.id.home_camera).performClick();
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoSelectorActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(17, camera.getIntExtra("SETUPSYSTEMCAMERA", 0));

        home.findViewById(R.id.home_grid).performClick();
        Intent grid = shadowOf(home).getNextStartedActivity();
        assertEquals(CollagePhotoSelector.class.getName(), grid.getComponent().getClassName());
        // Grid and free entries are told apart by their action extra as well as their target
        // class.
        assertEquals("collage", grid.getStringExtra("action"));

        home.findViewById(R.id.home_free).performClick();
        Intent free = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoChooseActivity.class.getName(), free.getComponent().getClassName());
        assertEquals("freecollage", free.getStringExtra("action"));

        home.findViewById(R.id.home_magazine).performClick();
        // The magazine entry is checked by its target class alone.
        assertEquals(MagMaterialLib.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeAsksForPhotoAccessBehindItsRationale() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The rationale shows during setup(), before any tap; getLatestDialog returns the last
        // dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the positive button's listener posted before the dialog state and the
        // request are checked.
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        // The shadow records the last requestPermissions call; both its request code and its exact
        // permission array must match home's own constants.
        assertEquals(HomeActivity.REQUEST_STORAGE, shadowOf(home).getLastRequestedPermission().requestCode);
        assertArrayEquals(HomeActivity.storagePermissions(), shadowOf(home).getLastRequestedPermission().requestedPermissions);
    }
}
