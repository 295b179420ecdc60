/*
 * Robolectric tests of ShareActivity opened on a PNG written before each test. The preview must
 * show the picture's colour. A button whose target package resolves sends ACTION_SEND straight to
 * it, while the other buttons send through a chooser, always with the same picture URI as
 * EXTRA_STREAM. Home returns to HomeActivity with CLEAR_TOP, and the rate dialog shows on the
 * second opening within a test but not on the first.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.rate.RateDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * file URI of the PNG from writePicture; sent EXTRA_STREAM values are compared against it.
     */
    private Uri picture;

    @Before
    public void writePicture() throws Exception {
        // The same cache file name is rewritten before each test, so every test starts from the
        // same picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // One opaque colour over the whole picture, so any preview pixel, such as (5,5), must
        // equal it.
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        picture = Uri.fromFile(file);
    }

    private ShareActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
        // The activity reads the picture as a string extra named uri, not from the intent's data.
        intent.putExtra("uri", picture.toString());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSavedPicture() {
        ShareActivity share = open();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) share.findViewById(R.id.share_preview)).getDrawable();
        // The drawable is cast to BitmapDrawable, so a preview of another drawable type fails with
        // a ClassCastException.
        assertEquals(0xFF3366CC, shown.getBitmap().getPixel(5, 5));
    }

    @Test
    public void eachButtonSendsThePictureToItsAppOrTheChooser() {
        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.ContactPicker";
        Intent toWhatsapp = new Intent(Intent.ACTION_SEND).setType("image/*").setPackage("com.whatsapp");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(toWhatsapp, whatsapp);

        ShareActivity share = open();
        share.findViewById(R.id.out_whatsapp).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // The picture travels as EXTRA_STREAM, equal to the URI passed in.
        assertEquals(picture, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // No resolver is registered for these buttons' targets, so each is expected to start a
        // chooser wrapping the same send.
        for (int button : new int[]{R.id.out_twitter, R.id.out_qq_instagram, R.id.out_weibo_facebook,
                R.id.out_email, R.id.out_more}) {
            share.findViewById(button).performClick();
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, inner.getAction());
            assertEquals(picture, inner.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void homeReturnsToHomeOnceEnabled() {
        ShareActivity share = open();
        // Half a second of looper time lets the delayed enabling of the home button run; the next
        // line checks that it did.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(share.findViewById(R.id.share_home).isEnabled());
        share.findViewById(R.id.share_home).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Masking keeps only the CLEAR_TOP bit, so other flags on the intent do not change the
        // result.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void rateDialogComesOnEverySecondVisit() {
        // Visits are counted across activity instances within one test: the first opening shows no
        // dialog.
        ShareActivity first = open();
        // A second of looper time gives a delayed showing of the dialog time to run before its
        // absence is asserted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(first.getSupportFragmentManager().findFragmentByTag(RateDialogFragment.class.getName()));

        ShareActivity second = open();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The second opening finds the rate fragment by its class-name tag.
        assertNotNull(second.getSupportFragmentManager().findFragmentByTag(RateDialogFragment.class.getName()));
    }
}
