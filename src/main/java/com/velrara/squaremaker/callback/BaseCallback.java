/*
 * Single-method contract for producing a Bitmap at a given scale factor.
 */
package com.velrara.squaremaker.callback;

import android.graphics.Bitmap;

public interface BaseCallback {
    Bitmap createBitmap(float scale);
}
