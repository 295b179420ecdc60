/*
 * Deferred task that calls selectGroup on the listener's sticker view with the stored group index
 * and false.
 */
package com.peltator.peltator.stickervertical;

class ScrollToItemRunnable implements Runnable {
    final int position;
    final StickerLoadListener owner;

    ScrollToItemRunnable(StickerLoadListener listener, int position) {
        owner = listener;
        this.position = position;
    }

    @Override
    public void run() {
        owner.view.selectGroup(position, false);
    }
}
