/*
 * Runs on the thread started by BitmapLoader: it calls onStart, decodes each URI, skips null or
 * recycled results, and posts the list. Any exception stops the loop and calls onError, so no
 * partial list is delivered.
 */
package com.galdato.libfreecollage.loader;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads bitmap in background thread
 */
class LoadBitmapsTask implements Runnable {

	final BitmapLoader loader;

    LoadBitmapsTask(BitmapLoader loader) {
		this.loader = loader;
	}

    @Override
    public void run() {
        try {
            if (loader.listener != null) {
                // onStart and onError run on this worker thread, not through the handler.
                loader.listener.onStart();
            }
            List decodedBitmaps = new ArrayList();
            for (Uri imageUri : loader.uris) {
                Bitmap bmp = loader.decodeBitmap(imageUri);
                if (bmp != null && !bmp.isRecycled()) {
                    decodedBitmaps.add(bmp);
                }
            }
            // Delivers result through the loader's handler
            loader.handler.post(new DeliverBitmapsTask(this, decodedBitmaps));
        } catch (Exception e) {
            if (loader.listener != null) {
                loader.listener.onError();
            }
        }
    }
}
