/*
 * Runnable that only sets the second-layer surface size. It does not move stickers or update
 * lastWidth and lastHeight.
 */
package org.galmerix.instatextview.textview;

import android.graphics.RectF;

class SecondLayerSurfaceSizeRunnable implements Runnable {
    final BMShowTextStickerView3 view;
    final RectF bounds;

    SecondLayerSurfaceSizeRunnable(final BMShowTextStickerView3 view, final RectF bounds) {
        this.view = view;
        this.bounds = bounds;
    }

    @Override
    public void run() {
        view.setSurfaceSize(bounds);
    }
}
