package org.galmerix.lib.filter.task;

import android.graphics.Bitmap;

/**
 * Receives a filtered bitmap.
 */
public interface FilterResultListener {
    /**
     * Handed the bitmap a filter run produced.
     */
    void onFilterFinished(Bitmap bitmap);
}
