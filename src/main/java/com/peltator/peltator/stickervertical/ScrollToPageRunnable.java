/*
 * Posted after loading to select the saved group index in the sticker view, calling selectGroup
 * with false as its second argument.
 */
package com.peltator.peltator.stickervertical;

class ScrollToPageRunnable implements Runnable {
    final StickerLoadListener owner;
    final int position;

    ScrollToPageRunnable(StickerLoadListener listener, int position) {
        this.owner = listener;
        this.position = position;
    }
    @Override
    public void run() {
        owner.view.selectGroup(position, false);
    }
}
