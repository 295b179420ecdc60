/*
 * Posted to the view's queue, it puts a new bitmap into the touch view and then recycles the
 * bitmap it replaced, unless that one is the callback's source bitmap, which must stay usable.
 */
package com.dordetra.bcollage.view;

import android.graphics.Bitmap;

class RecycleBitmapTask implements Runnable {
    final TemplateBitmapCallback owner;
    final Bitmap bitmap;

    RecycleBitmapTask(TemplateBitmapCallback templateBitmapCallback, Bitmap bitmap) {
        this.owner = templateBitmapCallback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        Bitmap oldBitmap = this.owner.touch.getImageBitmap();
        this.owner.touch.setImageBitmap(this.bitmap, false);
        if (oldBitmap != null && oldBitmap != this.owner.bitmap && !oldBitmap.isRecycled()) {
            oldBitmap.recycle();
        }
    }
}
