package com.bramerel.grid.collage.maker.piccollage.rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;

import org.galmerix.lib.market.MarketUtils;

/**
 * Opens this app's page in the store app, or on the store's web site when no store app is there.
 */
class MarketLauncher {
    private final Activity activity;

    MarketLauncher(Activity activity) {
        this.activity = activity;
    }

    void launch() {
        String pkg = activity.getPackageName();
        try {
            activity.startActivity(MarketUtils.getMarketIntent(pkg));
        } catch (ActivityNotFoundException e) {
            // No app handles the store intent, so the store's web page is tried. A failure of that
            // second call is not caught.
            activity.startActivity(MarketUtils.getPlayStoreIntent(pkg));
        }
    }
}
