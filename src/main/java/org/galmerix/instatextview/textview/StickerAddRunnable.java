/*
 * Runnable that adds a text sticker item's content to the show view. It then refreshes the sticker
 * canvas and invalidates the stickers so the new sticker is drawn.
 */
package org.galmerix.instatextview.textview;

import org.galmerix.lib.text.sticker.item.TextStickerItem;

class StickerAddRunnable implements Runnable {
    final BMShowTextStickerView view;
    final TextStickerItem item;

    StickerAddRunnable(final BMShowTextStickerView view, final TextStickerItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void run() {
        view.addTextSticker(item.getContent());
        view.stickerCanvasView.refresh();
        view.invalidateStickers();
    }
}
