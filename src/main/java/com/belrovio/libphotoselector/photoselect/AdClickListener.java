/*
 * Forwards a click on the view to the held ViewAdPhotoAd by calling its onAdClick method.
 */
package com.belrovio.libphotoselector.photoselect;

import android.view.View;

class AdClickListener implements View.OnClickListener {

    final ViewAdPhotoAd ad;
    AdClickListener(ViewAdPhotoAd ad) {
        this.ad = ad;
    }

    public void onClick(View v) {
        this.ad.onAdClick();
    }
}
