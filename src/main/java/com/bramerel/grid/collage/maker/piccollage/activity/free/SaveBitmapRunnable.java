/*
 * Delayed save step posted by processBitmap. It dismisses the progress dialog, then saves the
 * bitmap it has held since posting through the activity's saveBitmap.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.graphics.Bitmap;

/**
 * Saves the bitmap after the delay.
 */
class SaveBitmapRunnable implements Runnable {

    private final FreeCollageActivity activity;
    private final Bitmap bitmap;

    SaveBitmapRunnable(FreeCollageActivity host, Bitmap bitmap) {
        activity = host;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.dismissProcessDialog();
        activity.saveBitmap(bitmap);
    }

}
