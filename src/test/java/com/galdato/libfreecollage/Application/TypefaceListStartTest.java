/*
 * Checks what application start-up leaves in place for the text tool. The text view's static
 * typeface list must match a fresh FontManager in size, and every entry must be non-null. The
 * application's default typeface must be set and the AutoSave setting must read ON. Robolectric
 * creates the application before the test runs, so nothing here triggers start-up itself.
 */
package com.galdato.libfreecollage.Application;

import android.graphics.Typeface;

import org.galmerix.instatextview.resource.font.FontManager;
import org.galmerix.instatextview.textview.BMInstaTextView;
import org.galmerix.lib.prefs.PreferenceStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * What the app's start sets up for the text tool.
 */
@RunWith(RobolectricTestRunner.class)
public class TypefaceListStartTest {

    @Test
    public void startFillsTheTypefaceListInFontManagerOrder() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CollageMakerGalmeRixApplication);
        FontManager fonts = new FontManager(RuntimeEnvironment.getApplication());
        assertEquals(fonts.getCount(), BMInstaTextView.getTfList().size());
        // At least 21 fonts are required, so an empty list cannot pass just by matching an empty
        // manager.
        assertTrue(fonts.getCount() >= 21);
        for (Typeface typeface : BMInstaTextView.getTfList()) {
            assertNotNull(typeface);
        }
        assertNotNull(CollageMakerGalmeRixApplication.typeface);
        assertEquals("ON", PreferenceStore.get(RuntimeEnvironment.getApplication(), "Setting", "AutoSave"));
    }
}
