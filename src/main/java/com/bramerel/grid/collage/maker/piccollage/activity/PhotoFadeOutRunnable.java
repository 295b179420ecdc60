/*
 * Runnable that fades the selector's gallery layout to alpha 0 over 1000 ms. The fallback layout
 * is shown immediately, while the fade is still running.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.view.View;
import android.animation.ObjectAnimator;

class PhotoFadeOutRunnable implements Runnable {
    final PhotoSelectorActivity host;

    PhotoFadeOutRunnable(PhotoSelectorActivity PhotoSelectorActivity) {
        this.host = PhotoSelectorActivity;
    }

    @Override
    public void run() {
        ObjectAnimator.ofFloat(this.host.galleryLayout, "alpha", new float[]{1.0f, 0.0f}).setDuration(1000).start();
        this.host.fallbackLayout.setVisibility(View.VISIBLE);
    }
}
