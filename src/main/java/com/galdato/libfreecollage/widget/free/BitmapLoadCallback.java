/*
 * Receives the asynchronously loaded icon for one filter resource in the collage item list and
 * shows it in that row's main image, producing a filtered icon itself when none arrives.
 */
package com.galdato.libfreecollage.widget.free;

import android.graphics.Bitmap;

import org.galmerix.instafilter.FilterUtil;
import org.galmerix.instafilter.res.FilterRes;
import org.galmerix.lib.resource.BMWBRes;

class BitmapLoadCallback implements org.galmerix.lib.resource.IconBitmapCallback {
    final CollageItemAdapter adapter;
    final BMWBRes resource;
    final CollageItemAdapter.CollageItemViewHolder holder;

    BitmapLoadCallback(CollageItemAdapter adapter, BMWBRes res, CollageItemAdapter.CollageItemViewHolder holder) {
        this.adapter = adapter;
        this.resource = res;
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        Bitmap bit = bitmap;
        // Fall back to filtering the plain icon when no bitmap was delivered
        if (bit == null) {
            // The cast holds because the adapter creates this callback only for FilterRes items;
            // if filtering also yields null, the row keeps whatever image it had.
            bit = FilterUtil.applyFilter(this.adapter.context, this.resource.getIconBitmap(), ((FilterRes) this.resource).getFilterType());
        }
        if (bit != null) {
            this.holder.mainImage.setImageBitmap(bit);
        }
    }
}
