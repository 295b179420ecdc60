package org.galmerix.lib.async.listener;

import android.graphics.Bitmap;

/**
 * Receives a filtered bitmap.
 */
public interface FilterResultListener {
    void onResult(Bitmap bitmap);
}
