package com.belrovio.libphotoselector.photoselect;

import android.graphics.Bitmap;

import org.galmerix.lib.loader.BitmapLoadCallback;

/**
 * Shows a loaded thumbnail in its cell unless the cell has moved on to another photo.
 */
class ItemBitmapLoadCallback implements BitmapLoadCallback {
    final PhotoItemView2 itemView;

    ItemBitmapLoadCallback(PhotoItemView2 itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, String id) {
        // The tag holds the id of the photo the cell now shows, so a late result for a photo the
        // cell showed before is dropped.
        if (bitmap != null && !bitmap.isRecycled() && id != null && id.equals(itemView.imageView.getTag())) {
            itemView.imageView.setImageBitmap(bitmap);
        }
    }
}
