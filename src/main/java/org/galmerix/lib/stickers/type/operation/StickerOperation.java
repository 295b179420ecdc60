package org.galmerix.lib.stickers.type.operation;

import android.content.Context;

import org.galmerix.lib.resource.BMWBImageRes;

/**
 * Finds a sticker of one bundled sticker set by its name.
 */
public interface StickerOperation {

    void init(Context context);

    /** Loads the set's list; call after init. */
    void prepare();

    /**
     * Finds a sticker by name in the list that prepare built.
     */
    BMWBImageRes findSticker(String name);
}
