package org.galmerix.lib.sticker.res.manager;

import android.content.Context;

import org.galmerix.lib.resource.BMWBImageRes;

/**
 * The stickers of one bundled sticker set, found by name.
 */
public interface StickerResManager {

    void setContext(Context context);

    /** Loads the set's list; call after setContext. */
    void load();

    /**
     * Finds a sticker by name in the list that load built.
     */
    BMWBImageRes getRes(String name);
}
