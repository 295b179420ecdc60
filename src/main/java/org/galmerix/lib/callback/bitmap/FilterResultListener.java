package org.galmerix.lib.callback.bitmap;

import android.graphics.Bitmap;

/**
 * Receives a filtered bitmap.
 */
public interface FilterResultListener {
    void onBitmapFiltered(Bitmap bitmap);
}
