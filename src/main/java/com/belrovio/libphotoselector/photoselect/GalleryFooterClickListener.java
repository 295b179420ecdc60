/*
 * Forwards a click on the gallery footer to onAdClick of the adapter's ad view, which must be set
 * before the click.
 */
package com.belrovio.libphotoselector.photoselect;

import android.view.View;

class GalleryFooterClickListener implements View.OnClickListener {
    final PhotoGalleryAdapter adapter;

    GalleryFooterClickListener(PhotoGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.adView.onAdClick();
    }
}
