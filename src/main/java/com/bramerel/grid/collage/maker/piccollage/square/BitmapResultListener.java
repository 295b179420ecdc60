/*
 * Receives either a finished Bitmap or notice that producing it was cancelled.
 */
package com.bramerel.grid.collage.maker.piccollage.square;

import android.graphics.Bitmap;

public interface BitmapResultListener {
    void onCancel();

    void onResult(Bitmap bitmap);
}
