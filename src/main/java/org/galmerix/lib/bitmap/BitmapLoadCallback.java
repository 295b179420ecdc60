package org.galmerix.lib.bitmap;

import android.graphics.Bitmap;

/**
 * Receives a thumbnail from BitmapLoader on the main thread; id is the path of the item it was
 * asked for, bitmap null when it could not be decoded.
 */
public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap, String id);
}
