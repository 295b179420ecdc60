/*
 * Receives a loaded bitmap for a photo item and puts it in the matching grid image view, or in the
 * item's own image view when no grid is set.
 */
package com.rennemex.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import org.galmerix.lib.loader.BitmapLoadCallback;

class CommonPhotoItemCallback implements BitmapLoadCallback {
    final BMPhotoItemView itemView;

    CommonPhotoItemCallback(BMPhotoItemView bMCommonPhotoItemView) {
        this.itemView = bMCommonPhotoItemView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bmp, String id) {
        if (this.itemView.gridView != null) {
            // The target is looked up by the tag of the loaded id, because a grid cell may have
            // been rebound to another item by the time loading ends.
            ImageView imageView = (ImageView) this.itemView.gridView.findViewWithTag("GridViewImageView" + id);
            if (bmp == null || bmp.isRecycled() || imageView == null) {
                // A usable bitmap with no view left to show it is recycled.
                if (!(bmp == null || bmp.isRecycled())) {
                    bmp.recycle();
                }
            } else {
                imageView.setImageBitmap(bmp);
            }
        } else {
            this.itemView.imageView.setImageBitmap(bmp);
        }
    }
}
