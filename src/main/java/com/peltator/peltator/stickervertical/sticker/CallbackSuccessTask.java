/*
 * Defers StickerStore.fetchGroups with the stored callback until an executor runs it. Results
 * reach the callback only through fetchGroups.
 */
package com.peltator.peltator.stickervertical.sticker;

/**
 * 以回调为参数调用 fetchGroups()
 */
class CallbackSuccessTask implements Runnable {
    final StickerStore presenter;
    final StickerStore.StickerLoadCallback callback;

    CallbackSuccessTask(StickerStore p, StickerStore.StickerLoadCallback callback) {
        this.presenter = p;
        this.callback = callback;
    }

    @Override
    public void run() {
        presenter.fetchGroups(callback);
    }
}
