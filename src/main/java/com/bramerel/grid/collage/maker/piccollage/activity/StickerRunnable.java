package com.bramerel.grid.collage.maker.piccollage.activity;

/**
 * Opens the sticker panel once the editor was started for a sticker (an intent function name).
 */
class StickerRunnable implements Runnable {
    final SquareActivity activity;

    StickerRunnable(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posted work may run after the editor began finishing; in that case the panel is not
        // opened.
        if (!activity.isFinishing()) {
            activity.showStickerPanel(true);
        }
    }
}
