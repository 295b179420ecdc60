package org.galmerix.lib.async.filter;

import android.graphics.Bitmap;

/**
 * Receives a filtered bitmap.
 */
public interface FilterResultListener {
    void onFiltered(Bitmap bitmap);
}
