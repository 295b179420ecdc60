/*
 * Runs removeStickerItem on FileCache.EXECUTOR for removeStickerAsync, which sets the name to
 * remove beforehand.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

class StickerCleanupTask implements Runnable {

    final StickerManager2 manager;

    StickerCleanupTask(StickerManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.removeStickerItem();
    }
}
