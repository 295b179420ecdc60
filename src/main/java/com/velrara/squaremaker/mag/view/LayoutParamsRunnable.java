/*
 * Runnable that, when run, gives the mag view's sticker view the layout params captured at
 * construction.
 */
package com.velrara.squaremaker.mag.view;

import android.widget.FrameLayout;

class LayoutParamsRunnable implements Runnable {

    final MagView magView;
    /**
     * Held by reference, so changes made to this object before run also take effect.
     */
    final FrameLayout.LayoutParams params;

    LayoutParamsRunnable(MagView mag, FrameLayout.LayoutParams params) {
        this.magView = mag;
        this.params = params;
    }

    @Override
    public void run() {
        magView.stickerView.setLayoutParams(params);
    }
}
