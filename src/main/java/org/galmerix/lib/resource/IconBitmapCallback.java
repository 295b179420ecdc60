package org.galmerix.lib.resource;

import android.graphics.Bitmap;

/**
 * Receives an icon or preview bitmap once it is ready; the bitmap may be null.
 */
public interface IconBitmapCallback {
    /**
     * For a plain BMWBRes this runs on the caller's thread before getAsyncIconBitmap returns.
     */
    void onBitmapLoaded(Bitmap bitmap);
}
