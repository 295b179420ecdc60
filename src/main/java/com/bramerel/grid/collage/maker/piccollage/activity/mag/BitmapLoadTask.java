/*
 * Decodes each of a UriBitmapLoader's uris on whatever thread runs this task and hands the bitmaps
 * back through the loader's handler. onStart and onError are called on that worker thread, while
 * onLoaded arrives on the handler's thread through ResultPostRunnable.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

class BitmapLoadTask implements Runnable {
    final UriBitmapLoader loader;

    BitmapLoadTask(UriBitmapLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        try {
            if (loader.callback != null) {
                loader.callback.onStart();
            }

            List<Bitmap> bitmaps = new ArrayList<Bitmap>();
            for (Uri uri : loader.uris) {
                Bitmap bitmap = loader.loadBitmap(uri);
                // Null or already recycled results are dropped, so the list can be shorter than
                // uris.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmaps.add(bitmap);
                }
            }

            loader.handler.post(new ResultPostRunnable(this, bitmaps));
        } catch (Exception e) {
            if (loader.callback != null) {
                loader.callback.onError();
            }
        }
    }
}
