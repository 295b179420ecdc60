/*
 * Forwards a click on the gallery header to onAdClick of the adapter's ad view, which must be set
 * before the click.
 */
package com.belrovio.libphotoselector.photoselect;

import android.view.View;

class GalleryHeaderClickListener implements View.OnClickListener {
    final PhotoGalleryAdapter adapter;

    GalleryHeaderClickListener(PhotoGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.adView.onAdClick();
    }
}
