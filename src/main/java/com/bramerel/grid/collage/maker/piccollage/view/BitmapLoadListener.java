/*
 * Sets a loaded bitmap on the item's image view only while the view's tag still equals the
 * bitmap's key, so a load that finishes after the view was given another image is dropped.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.graphics.Bitmap;

import org.galmerix.lib.loader.BitmapLoadCallback;

final class BitmapLoadListener implements BitmapLoadCallback {
    final PhotoItemView2 itemView;

    BitmapLoadListener(PhotoItemView2 itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, String md5) {
        if (itemView.imageView != null && itemView.imageView.getTag() != null
                && md5.equals(itemView.imageView.getTag())) {
            itemView.imageView.setImageBitmap(bitmap);
        }
    }
}
