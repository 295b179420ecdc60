package org.galmerix.lib.render.callback;

import android.graphics.Bitmap;

/**
 * Receives a filtered bitmap.
 */
public interface FilterResultListener {
    /**
     * Called with the bitmap that one filter pass produced.
     */
    void onFilterResult(Bitmap bitmap);
}
