package org.galmerix.instatextview.textview;

import android.graphics.RectF;

class SurfaceSizeRunnable3 implements Runnable {
    final BMShowTextStickerView3 view;
    final RectF bounds;

    SurfaceSizeRunnable3(final BMShowTextStickerView3 view, final RectF bounds) {
        this.view = view;
        this.bounds = bounds;
    }

    @Override
    public void run() {
        view.setSurfaceSize(bounds);
    }
}
