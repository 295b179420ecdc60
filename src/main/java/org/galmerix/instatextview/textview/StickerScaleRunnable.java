/*
 * Runnable that resizes the sticker surface. Each sticker is shifted vertically by offsetY, its x
 * is scaled by the width ratio, and its scale factors are multiplied by scale. The new size is
 * then recorded.
 */
package org.galmerix.instatextview.textview;

import android.graphics.RectF;

import org.galmerix.lib.sticker.core.StickerHolder;

class StickerScaleRunnable implements Runnable {
    final BMShowTextStickerView view;
    final float offsetY;
    final RectF bounds;
    final float scale;

    StickerScaleRunnable(final BMShowTextStickerView view, final float offsetY, final RectF bounds, final float scale) {
        this.view = view;
        this.offsetY = offsetY;
        this.bounds = bounds;
        this.scale = scale;
    }

    @Override
    public void run() {
        if (view.stickerCanvasView == null) return;

        if (view.lastWidth != 0 && view.lastHeight != 0) {
            for (final StickerHolder sticker : view.stickerCanvasView.getStickers()) {
                // As in the bounds runnable, a locked sticker ends the loop for all later stickers
                // when both previous dimensions are under 400.
                if (sticker.getSticker().isLocked() &&
                        view.lastWidth < 400 && view.lastHeight < 400)
                    break;

                final float[] valsM = new float[9];
                final float[] valsM2 = new float[9];
                sticker.getTranslateMatrix().getValues(valsM);
                sticker.getScaleMatrix().getValues(valsM2);
                // y is shifted, not scaled; only x follows the width ratio. For example, lastWidth
                // 800, new width 400 and x 200 give 100.
                final float newY = valsM[5] + offsetY;

                float newX = valsM[2];

                newX = newX * bounds.width() / view.lastWidth;

                sticker.getTranslateMatrix().setTranslate(newX, newY);

                valsM2[0] *= scale;
                valsM2[4] *= scale;

                // setScale rebuilds the scale matrix from the two factors; for example, scale 2
                // turns 0.5 into 1.0. Positions are not clamped here.
                sticker.getScaleMatrix().setScale(valsM2[0], valsM2[4]);
            }
        }

        view.setSurfaceSize(bounds);
        view.lastWidth = bounds.width();
        view.lastHeight = bounds.height();
    }
}
