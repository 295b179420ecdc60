package org.galmerix.lib.graphics.sticker;

import android.graphics.Bitmap;

import org.galmerix.lib.render.sticker.Sticker;

/**
 * A sticker showing one bitmap. The bitmap stays owned by whoever set it: the canvas never
 * recycles it.
 */
public class BitmapSticker extends Sticker {

    private Bitmap bitmap;

    public BitmapSticker(int screenWidth) {
        super(screenWidth);
    }

    /**
     * The bitmap is stored as given; if it is null, getBitmap returns null.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }
}
