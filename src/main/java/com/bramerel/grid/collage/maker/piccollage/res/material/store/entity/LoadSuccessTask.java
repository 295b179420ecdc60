/*
 * Hands the manager's loaded sticker list to the callback on the main thread. The list passed is
 * the manager's own field, not a copy.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

class LoadSuccessTask implements Runnable {

    final StickerManager2 manager;
    final StickerManager2.LoadCallback callback;

    LoadSuccessTask(StickerManager2 manager, StickerManager2.LoadCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onLoaded(manager.stickers);
    }
}
