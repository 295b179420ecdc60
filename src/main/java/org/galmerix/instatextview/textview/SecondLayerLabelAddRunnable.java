/*
 * Runnable that adds a label's content as a sticker on the second-layer view. It then refreshes
 * that view's sticker canvas and invalidates the stickers so the label is drawn.
 */
package org.galmerix.instatextview.textview;

import org.galmerix.instatextview.labelview.LabelItem;

class SecondLayerLabelAddRunnable implements Runnable {
    final BMShowTextStickerView3 view;
    final LabelItem label;

    SecondLayerLabelAddRunnable(final BMShowTextStickerView3 view, final LabelItem label) {
        this.view = view;
        this.label = label;
    }

    @Override
    public void run() {
        view.addLabelSticker(label.getContent());
        view.stickerCanvasView.refresh();
        view.invalidateStickers();
    }
}
