/*
 * Checks the per-URL cache timing of RemoteConfigLoader. A URL with no stored duration counts as
 * expired. A 60 s duration makes it fresh without touching other URLs, and a duration of zero
 * makes it need a refresh again.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigLoaderTest {

    @Test
    public void aCopyIsExpiredUntilGivenTimeAndAgainAfterZero() {
        Context context = RuntimeEnvironment.getApplication();
        RemoteConfigLoader loader = new RemoteConfigLoader(context);
        String url = "http://materials.example/getGroupStickers?statue=2";
        // No duration has been stored for this URL yet, so it reads as expired.
        assertTrue(loader.isExpired(context, url));

        loader.setCacheDuration(context, url, 60000L);
        assertFalse(loader.isExpired(context, url));
        // The duration is stored per URL, so a different endpoint stays expired.
        assertTrue(loader.isExpired(context, "http://materials.example/getHomeWaterfall?statue=2"));

        // Zero resets the window, so the same URL needs a refresh at once.
        loader.setCacheDuration(context, url, 0L);
        assertTrue(loader.needsRefresh(context, url));
    }
}
