/*
 * Runs StickerManager2.loadStickers on a background executor for loadStickersAsync. loadStickers
 * then posts a success or error task for the callback to the main thread.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

/**
 * Load Stickers Task
 */

class LoadStickersTask implements Runnable {

    final StickerManager2 manager;
    final StickerManager2.LoadCallback callback;

    LoadStickersTask(StickerManager2 manager, StickerManager2.LoadCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.loadStickers(callback);
    }
}
