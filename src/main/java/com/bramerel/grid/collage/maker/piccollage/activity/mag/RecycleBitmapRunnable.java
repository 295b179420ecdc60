/*
 * Removes the fly-animation overlay: it hides the image view, detaches its bitmap and recycles
 * that bitmap.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class RecycleBitmapRunnable implements Runnable {
    final AnimationEndListener host;

    RecycleBitmapRunnable(AnimationEndListener rel) {
        this.host = rel;
    }

    @Override
    public void run() {
        this.host.activity.animImageView.setVisibility(View.GONE);
        // The view lets go of the bitmap before it is recycled, and the null and isRecycled checks
        // keep a second run from recycling twice.
        this.host.activity.animImageView.setImageBitmap(null);
        if (!(this.host.activity.animBitmap == null || this.host.activity.animBitmap.isRecycled())) {
            this.host.activity.animBitmap.recycle();
            this.host.activity.animBitmap = null;
        }
    }
}
