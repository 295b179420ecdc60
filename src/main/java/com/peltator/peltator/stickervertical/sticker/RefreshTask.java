/*
 * Calls removeCurrentGroup on the stored StickerStore when run, so the removal can be queued on an
 * executor.
 */
package com.peltator.peltator.stickervertical.sticker;

/**
 * 调用 removeCurrentGroup()
 */
class RefreshTask implements Runnable {
    final StickerStore presenter;

    RefreshTask(StickerStore p) {
        this.presenter = p;
    }

    @Override
    public void run() {
        presenter.removeCurrentGroup();
    }
}
