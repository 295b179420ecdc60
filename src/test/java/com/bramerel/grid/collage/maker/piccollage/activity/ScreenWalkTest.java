/*
 * Checks layout with Robolectric. It seeds a fake media store with one red photo, starts the
 * launcher and waits out its splash delay. It then opens each screen reachable from home by
 * tapping, and checks every screen with assertWhole. open takes the next intent the source
 * activity started, checks its target class and builds that activity from it. Taps must come in
 * the same order as open calls, because each open reads the oldest intent not yet read.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.belrovio.libphotoselector.photoselect.FakeMediaStore;
import com.belrovio.libphotoselector.photoselect.PhotoSelectActivityTest;
import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.activity.mag.MagMaterialLib;
import com.bramerel.grid.collage.maker.piccollage.collage.activity.CollagePhotoSelector;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.MaterialLibraryActivity;
import com.rennemex.photochoose.PhotoChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import static com.bramerel.grid.collage.maker.piccollage.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A phone of 360 by 740 dp, walked by touch from the launcher: on each screen within three touches,
 * every control that shows has a size and lies whole on the screen, outside the lists and scrolling bars.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @Test
    public void everyScreenWithinThreeTouchesOfTheStartShowsItsControlsWhole() throws Exception {
        // The photo gives the picker at least one cell to tap, so the walk can go on into
        // SquareActivity.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The provider is registered under the "media" authority before the insert, so the content
        // resolver sends the insert to FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        FakeMediaStore.insertPhoto(RuntimeEnvironment.getApplication().getContentResolver(), photo,
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.png"), "Camera", 1);

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertWhole(launch);
        // Running the main looper forward by the splash delay lets the launcher start home, which
        // open then reads.
        shadowOf(Looper.getMainLooper()).idleFor(LaunchActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
        HomeActivity home = open(launch, HomeActivity.class);
        // The test expects home to show a dialog on start, and closes it before checking home's
        // controls.
        ShadowDialog.getLatestDialog().dismiss();
        assertWhole(home);

        // home stays usable after each child screen opens, so later taps on it still queue new
        // intents for open.
        tap(home.findViewById(R.id.home_set_icon));
        assertWhole(open(home, MainSettingActivity.class));
        tap(home.findViewById(R.id.home_edit));
        PhotoSelectorActivity picker = open(home, PhotoSelectorActivity.class);
        // Tapping the first shown cell, the seeded photo, is expected to make the picker start
        // SquareActivity.
        tap(PhotoSelectActivityTest.shownCells(picker.getWindow().getDecorView(), 1).get(0));
        assertWhole(picker);
        SquareActivity square = open(picker, SquareActivity.class);
        // Waits up to 300 rounds of 10 ms, about 3 seconds, for currentBitmap, idling the looper
        // each round so posted results arrive. If the bitmap never loads, the check still runs.
        for (int i = 0; i < 300 && square.currentBitmap == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertWhole(square);
        tap(home.findViewById(R.id.home_grid));
        assertWhole(open(home, CollagePhotoSelector.class));
        tap(home.findViewById(R.id.home_free));
        assertWhole(open(home, PhotoChooseActivity.class));
        tap(home.findViewById(R.id.home_magazine));
        assertWhole(open(home, MagMaterialLib.class));
        tap(home.findViewById(R.id.home_store));
        assertWhole(open(home, MaterialLibraryActivity.class));
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, so each call sees the next started screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling 500 ms lets delayed posts from setup run before the layout is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    private static void assertWhole(Activity activity) {
        assertWhole(activity.getWindow().getDecorView(), activity.getResources().getDisplayMetrics());
    }

    /** Each shown control outside a list or scrolling bar has a size and lies whole on the screen. */
    private static void assertWhole(View view, DisplayMetrics screen) {
        // Returning here also skips every descendant of a hidden view, list or scrolling bar,
        // since recursion stops at it.
        if (!view.isShown() || view instanceof AdapterView || view instanceof RecyclerView
                || view instanceof ScrollView || view instanceof HorizontalScrollView) {
            return;
        }
        // Only clickable views are measured, but non-clickable groups are still searched for
        // clickable children.
        if (view.isClickable()) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            // At xhdpi the 360 by 740 dp screen is 720 by 1480 px. A 100 px wide button at x 650
            // ends at 750, past 720, and fails.
            assertTrue(view + " is not whole on the screen at " + at[0] + "," + at[1],
                    new Rect(0, 0, screen.widthPixels, screen.heightPixels)
                            .contains(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())));
        }
        // The instanceof test in the loop condition leaves leaf views with no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertWhole(((ViewGroup) view).getChildAt(i), screen);
        }
    }
}
