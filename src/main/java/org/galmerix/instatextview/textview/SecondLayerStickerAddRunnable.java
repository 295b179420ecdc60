/*
 * Runnable that adds a text sticker item's content to the second-layer view. It then refreshes the
 * sticker canvas and invalidates the stickers so the added sticker appears.
 */
package org.galmerix.instatextview.textview;

import org.galmerix.lib.text.sticker.item.TextStickerItem3;

class SecondLayerStickerAddRunnable implements Runnable {
    final BMShowTextStickerView3 view;
    final TextStickerItem3 item;

    SecondLayerStickerAddRunnable(final BMShowTextStickerView3 view, final TextStickerItem3 item) {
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
