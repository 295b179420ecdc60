package com.belrovio.libphotoselector.photoselect;

import android.view.View;

/**
 * Forwards a click to the activity's ad view, then logs "ad_clicked".
 */
class AdClickListener2 implements View.OnClickListener {
    final PhotoSelectActivity outer;

    AdClickListener2(PhotoSelectActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View view) {
        this.outer.adView.onAdClick();
        this.outer.logAdEvent("ad_clicked");
    }
}
