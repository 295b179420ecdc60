/*
 * Receives a loaded thumbnail, which may be null, with the item's path as the id.
 */
package com.rennemex.loader;

import android.graphics.Bitmap;

public interface LoadCallback {

    void onImageLoaded(Bitmap bitmap, String id);
}
