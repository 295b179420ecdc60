/*
 * Calls error on the stored callback when run. The callback is not null-checked, so a null one
 * throws at run time.
 */
package com.peltator.peltator.stickervertical.sticker;

/**
 * 回调：报告失败
 */
class ErrorNotifyTask implements Runnable {
    final StickerStore presenter;
    final StickerStore.StickerLoadCallback callback;

    ErrorNotifyTask(StickerStore p, StickerStore.StickerLoadCallback callback) {
        this.presenter = p;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.error();
    }
}
