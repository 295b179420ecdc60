/*
 * Runnable that resizes the second-layer sticker surface. Each sticker's translation moves in
 * proportion to the change from the previous size. The new size is then recorded as lastWidth and
 * lastHeight for the next resize.
 */
package org.galmerix.instatextview.textview;

import android.graphics.RectF;

import org.galmerix.lib.sticker.core.StickerHolder;

class SecondLayerStickerBoundsRunnable implements Runnable {
    final BMShowTextStickerView3 view;
    final RectF bounds;

    SecondLayerStickerBoundsRunnable(final BMShowTextStickerView3 view, final RectF bounds) {
        this.view = view;
        this.bounds = bounds;
    }

    @Override
    public void run() {
        if (view.stickerCanvasView == null) return;

        // Move the stickers in proportion to the new surface size
        if (view.lastWidth != 0 && view.lastHeight != 0) {
            for (final StickerHolder sticker : view.stickerCanvasView.getStickers()) {
                // When both previous dimensions are under 400, a locked sticker stops the whole
                // loop, not just its own move. Stickers after it keep their positions.
                if (sticker.getSticker().isLocked() &&
                        view.lastWidth < 400 && view.lastHeight < 400)
                    break;

                final float[] valsMatrix = new float[9];
                sticker.getTranslateMatrix().getValues(valsMatrix);
                float newX = valsMatrix[2];
                float newY = valsMatrix[5];

                // For example, lastWidth 1000 and a new width 500 move x from 300 to 150.
                newX = newX * bounds.width() / view.lastWidth;
                newY = newY * bounds.height() / view.lastHeight;

                if (newX < 0) newX = 0;

                if (newY < 0) newY = 0;

                // A sticker past the far edge is set a seventh of the size back in; for example,
                // width 700 gives 600.
                if (newX > bounds.width()) newX = bounds.width() - (bounds.width() / 7f);
                if (newY > bounds.height()) newY = bounds.height() - (bounds.height() / 7f);

                sticker.getTranslateMatrix().setTranslate(newX, newY);
            }
        }

        view.setSurfaceSize(bounds);
        view.lastWidth = bounds.width();
        view.lastHeight = bounds.height();
    }
}
