package org.galmerix.lib.onlineImage.loader;

import android.graphics.Bitmap;

/** A bitmap loaded from a URL, or why it failed. */
public interface OnImageLoadListener {
    void onImageLoaded(Bitmap bitmap);

    /**
     * Receives the exception that stopped the load, in place of a bitmap.
     */
    void onImageLoadFailed(Exception e);
}
