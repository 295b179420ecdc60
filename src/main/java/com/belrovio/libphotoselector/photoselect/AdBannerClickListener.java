package com.belrovio.libphotoselector.photoselect;

import android.view.View;

/**
 * Forwards a banner click to the single picker's ad view, then logs "ad_clicked".
 */
class AdBannerClickListener implements View.OnClickListener {
    final BaseSinglePhotoActivity activity;

    AdBannerClickListener(BaseSinglePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // adView is read on every click, so it must exist before the first one; logging follows
        // the ad's own handling.
        activity.adView.onAdClick();
        activity.onAdEvent("ad_clicked");
    }
}
