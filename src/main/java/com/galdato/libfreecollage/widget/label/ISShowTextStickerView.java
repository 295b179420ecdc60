/*
 * Sticker layer that reports sticker counts and places new bitmap stickers on its canvas view.
 * addBitmapSticker scales each bitmap to a quarter of the canvas width and offsets it by random
 * fractions of the canvas size. releaseResources recycles the bitmap of the held sticker.
 */
package com.galdato.libfreecollage.widget.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.galdato.libfreecollage.markers.Tagged;
import com.galdato.libfreecollage.text.TextComponent;

import org.galmerix.instatextview.textview.BMShowTextStickerView;
import org.galmerix.lib.graphics.sticker.BitmapSticker;

public class ISShowTextStickerView extends BMShowTextStickerView implements TextComponent, Tagged {

    @Override
    public int getStickerCount() {
        // Both count methods return 0 until the canvas view exists.
        if(stickerCanvasView!=null) {
            return stickerCanvasView.getStickersCount();
        }else{
            return 0;
        }
    }

    public int getStickerNoFreeCount() {
        if(stickerCanvasView!=null) {
            return stickerCanvasView.getStickersNoFreePuzzleCount();
        }else{
            return 0;
        }
    }


    public ISShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // Divisor in the range 3..9 used to place a new sticker
    private int getRandomNum(){
        final int randomSize = 10;
        // The draw runs from 1 to 10; a 1 becomes 10 / 3 = 3, and a 9 or 10 is capped at 9.
        int maxPositon = ((int)(Math.random() * randomSize)) + 1;
        if(maxPositon >= randomSize - 1) {
            maxPositon = randomSize - 1;
        }
        if(maxPositon <= 1) {
            maxPositon = randomSize / 3;
        }
        return maxPositon;
    }

    public void addBitmapSticker(Bitmap bitmap) {
        BitmapSticker bitmapSticker = new BitmapSticker(getWidth());
        bitmapSticker.setBitmap(bitmap);
        // The scale makes the sticker a quarter of the canvas width, e.g. canvas 800 and sticker
        // 400 give 0.5. The canvas is used without a null check here, so it must already exist.
        float scale = (stickerCanvasView.getWidth()/4f)/ bitmapSticker.getWidth();

        Matrix flipMatrix = new Matrix();
        Matrix moveMatrix = new Matrix();
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scale, scale);
        // Uses integer division with a separate draw for each axis, e.g. width 900 over 3 gives an
        // x offset of 300.
        moveMatrix.postTranslate(stickerCanvasView.getWidth() /getRandomNum(), stickerCanvasView.getHeight() /getRandomNum());
        stickerCanvasView.addSticker(bitmapSticker, flipMatrix, moveMatrix, scaleMatrix);

        if(stickerCanvasView.getVisibility() != VISIBLE) {
            stickerCanvasView.setVisibility(VISIBLE);
        }
        stickerCanvasView.refreshStickerState();
        stickerCanvasView.invalidate();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        if (sticker != null) {
            Bitmap bitmap = sticker.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            stickerCanvasView.clearStickers();
            // Nulling the sticker makes a repeat call skip this block.
            sticker = null;
        }
        System.gc();
    }
}
