package com.galdato.libfreecollage.data.state;

import android.graphics.Bitmap;

import com.galdato.libfreecollage.background.BgImageRes;

/**
 * A background to apply when the editor comes back: a preset, or a bitmap (a blurred photo).
 */
public class BgState {

    public BgImageRes background;
    public Bitmap bitmap;

    /**
     * Keeps the given references, so the bitmap is shared with the caller, not copied.
     */
    public BgState(BgImageRes background, Bitmap bitmap) {
        this.background = background;
        this.bitmap = bitmap;
    }
}
