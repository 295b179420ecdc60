/*
 * Delivers a bitmap loaded for a BMPhotoItemView, either to the grid image view tagged for that
 * item's id or to the item's own image view.
 */
package com.rennemex.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import org.galmerix.lib.loader.BitmapLoadCallback;

class PhotoItemLoadCallback implements BitmapLoadCallback {
    final BMPhotoItemView itemView;

    PhotoItemLoadCallback(BMPhotoItemView bMPhotoItemView) {
        this.itemView = bMPhotoItemView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bmp, String id) {
        if (this.itemView.gridView != null) {
            ImageView imageView = (ImageView) this.itemView.gridView.findViewWithTag("GridViewImageView" + id);
            // The bitmap is set only if it is usable and a view with the matching tag is still
            // found in the grid.
            if (bmp != null && !bmp.isRecycled() && imageView != null) {
                imageView.setImageBitmap(bmp);
            } else if (bmp != null) {
                bmp.isRecycled();
            }
        } else {
            // Without a grid, the result goes straight to the item's own image, and a null bitmap
            // clears it.
            this.itemView.imageView.setImageBitmap(bmp);
        }
    }
}
