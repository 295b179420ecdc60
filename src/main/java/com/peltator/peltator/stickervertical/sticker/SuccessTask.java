/*
 * Hands presenter.entities to the callback's onLoaded when run. The list is read at that moment,
 * not when the task was built.
 */
package com.peltator.peltator.stickervertical.sticker;

/**
 * 回调：加载成功
 */
class SuccessTask implements Runnable {
    final StickerStore presenter;
    final StickerStore.StickerLoadCallback callback;

    SuccessTask(StickerStore p, StickerStore.StickerLoadCallback callback) {
        this.presenter = p;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onLoaded(presenter.entities);
    }
}
