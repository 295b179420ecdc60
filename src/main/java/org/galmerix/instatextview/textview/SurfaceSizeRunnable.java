/*
 * Runnable that only sets the sticker surface size. It does not move stickers or update lastWidth
 * and lastHeight.
 */
package org.galmerix.instatextview.textview;

import android.graphics.RectF;

class SurfaceSizeRunnable implements Runnable {
    final BMShowTextStickerView view;
    final RectF bounds;

    SurfaceSizeRunnable(final BMShowTextStickerView view, final RectF bounds) {
        this.view = view;
        this.bounds = bounds;
    }

    @Override
    public void run() {
        view.setSurfaceSize(bounds);
    }
}
