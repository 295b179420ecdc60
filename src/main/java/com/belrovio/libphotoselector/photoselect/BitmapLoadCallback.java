/*
 * Shows the loaded bitmap in the ImageView captured when this callback was made. It ignores the
 * image path and never uses the adapter reference.
 */
package com.belrovio.libphotoselector.photoselect;

import android.graphics.Bitmap;
import android.widget.ImageView;

import org.galmerix.lib.loader.OnBitmapLoadedListener;

class BitmapLoadCallback implements OnBitmapLoadedListener {
    final PhotoGalleryAdapter adapter;
    final ImageView imageView;

    BitmapLoadCallback(PhotoGalleryAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, String imgPath) {
        imageView.setImageBitmap(bitmap);
    }
}
