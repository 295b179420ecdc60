/*
 * Robolectric tests of the settings screen opened from home and of its rate dialog. Share starts a
 * chooser whose inner text ends with the app's id, and back finishes settings. In the rate dialog,
 * the star tapped picks which of two buttons shows; either button opens the store page and leaves
 * the don't-show-again preference unset. Closing the dialog instead removes it, starts nothing and
 * sets that preference.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.rate.RateDialogFragment;
import com.bramerel.grid.collage.maker.piccollage.rate.RatePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndRateTest {

    @Test
    public void homeOpensSettingsWhoseBackAndShareWork() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_set_icon).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Settings is then built from the intent home started, as a device would launch it.
        assertEquals(MainSettingActivity.class.getName(), opened.getComponent().getClassName());

        MainSettingActivity settings = Robolectric.buildActivity(MainSettingActivity.class, opened).setup().get();
        settings.findViewById(R.id.setting_share).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the text is read from the
        // inner one.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end is checked, so any link text before id= passes as long as it names this
        // package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + settings.getPackageName()));

        settings.findViewById(R.id.setting_back_icon).performClick();
        // Back finishes the activity rather than starting home again.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateStarsLeadToTheStoreAndStopTheDialog() {
        // A low star and the top star are each tried on a fresh settings activity, so the dialog
        // and the started-intent queue start empty.
        for (int star : new int[]{R.id.rate_star_2, R.id.rate_star_5}) {
            MainSettingActivity settings = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
            settings.findViewById(R.id.rate).performClick();
            // Showing a DialogFragment commits a fragment transaction that runs later, so the
            // looper is run before the fragment is looked up by its class-name tag.
            ShadowLooper.idleMainLooper();
            DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager()
                    .findFragmentByTag(RateDialogFragment.class.getName());
            // The dialog's views live in its own window, so they are reached through the root of
            // one of its known children.
            View root = dialog.getDialog().findViewById(R.id.layout_bottom).getRootView();

            root.findViewById(star).performClick();
            // For star_5 the action is feedback_button and the other submit_button; for star_2 it
            // is the reverse.
            int action = star == R.id.rate_star_5 ? R.id.feedback_button : R.id.submit_button;
            int other = star == R.id.rate_star_5 ? R.id.submit_button : R.id.feedback_button;
            assertEquals(View.VISIBLE, root.findViewById(action).getVisibility());
            assertEquals(View.GONE, root.findViewById(other).getVisibility());

            root.findViewById(action).performClick();
            Intent store = shadowOf(settings).getNextStartedActivity();
            // Both buttons lead to the same market link built from the package name.
            assertEquals("market://details?id=" + settings.getPackageName(), store.getDataString());
            // Following the store link leaves the preference unset, unlike closing in the next
            // test.
            assertFalse(RatePrefs.isDontShowAgain(settings));
        }
    }

    @Test
    public void closingTheRateDialogKeepsItComingBack() {
        MainSettingActivity settings = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        settings.findViewById(R.id.rate).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(RateDialogFragment.class.getName());
        dialog.getDialog().findViewById(R.id.close_button).performClick();
        // Runs the fragment removal the close button commits.
        ShadowLooper.idleMainLooper();

        // A null lookup by tag means the fragment was removed, not only hidden.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag(RateDialogFragment.class.getName()));
        // Closing starts no store page or other activity.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertTrue(RatePrefs.isDontShowAgain(settings));
    }
}
