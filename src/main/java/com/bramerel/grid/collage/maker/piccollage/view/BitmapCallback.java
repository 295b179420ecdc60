/*
 * Receives a finished bitmap, posted by ImageJob on its handler's thread.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap result);
}
