/*
 * Handles banner taps: the ad view runs its own click handling first, and then the activity logs
 * an "ad_clicked" event.
 */
package com.belrovio.libphotoselector.photoselect;

import android.view.View;

class PhotoSelectAdBannerClickListener implements View.OnClickListener {
    final PhotoSelectActivity outer;

    PhotoSelectAdBannerClickListener(PhotoSelectActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View view) {
        this.outer.adView.onAdClick();
        this.outer.logAdEvent("ad_clicked");
    }
}
