/*
 * Runs after the bitmap-ready delay and calls the host's processBitmap with the previewBitmap
 * stored by the owning BitmapReadyListener.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

/**
 * Hands the rendered bitmap to processBitmap.
 */
class ReloadRunnable implements Runnable {

    final BitmapReadyListener owner;

    ReloadRunnable(BitmapReadyListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.host.processBitmap(owner.host.previewBitmap);
    }

}
