/*
 * Runnable that fades the selector's camera layout from opaque to transparent over 1000 ms. It
 * makes the fallback layout visible at once, without waiting for the fade to end.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.view.View;
import android.animation.ObjectAnimator;

class PhotoFadeHintRunnable implements Runnable {
    final PhotoSelectorActivity host;

    PhotoFadeHintRunnable(PhotoSelectorActivity PhotoSelectorActivity) {
        this.host = PhotoSelectorActivity;
    }

    @Override
    public void run() {
        ObjectAnimator.ofFloat(this.host.cameraLayout, "alpha", new float[]{1.0f, 0.0f}).setDuration(1000).start();
        this.host.fallbackLayout.setVisibility(View.VISIBLE);
    }
}
