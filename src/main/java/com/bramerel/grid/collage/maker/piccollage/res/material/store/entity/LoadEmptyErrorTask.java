/*
 * Tells a LoadCallback that loading failed because the sticker config file had no content.
 * StickerManager2.loadStickers posts this task to the main thread.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

class LoadEmptyErrorTask implements Runnable {

    final StickerManager2 manager;
    final StickerManager2.LoadCallback callback;

    LoadEmptyErrorTask(StickerManager2 manager, StickerManager2.LoadCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.error();
    }
}
