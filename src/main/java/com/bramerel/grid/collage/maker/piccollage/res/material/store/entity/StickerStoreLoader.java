package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

import android.content.Context;

/**
 * The sticker panel's name for the store's record of downloaded groups: the same sticker.config
 * under the sticker folder, read and written by {@link StickerManager2}.
 */
public class StickerStoreLoader extends StickerManager2 {

    /**
     * Adds nothing: every read and write is StickerManager2's, on the same file.
     */
    public StickerStoreLoader(Context context) {
        super(context);
    }
}
