/*
 * Tells a LoadCallback that loading failed because the sticker config held malformed JSON.
 * loadStickers posts this task to the main thread after calling clear().
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

class LoadErrorTask implements Runnable {

    final StickerManager2 manager;
    final StickerManager2.LoadCallback callback;

    LoadErrorTask(StickerManager2 manager, StickerManager2.LoadCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.error();
    }
}
