package org.galmerix.lib.sticker.enumoperations;

import android.content.Context;

import org.galmerix.lib.sticker.res.manager.StickerResManager;
import org.galmerix.lib.stickers.type.operation.StickerOperation;

/**
 * Picks the bundled sticker set of a type (a result's "stickerType" 1, 2 or 3). The app ships no
 * set of these types (its stickers come from the sticker panel), so every type answers null and
 * the editors add nothing.
 */
public class BMStickerTypeOperation {

    public enum StickerType {
        EMOJI, HEART, CUTE
    }

    private final Context context;

    public BMStickerTypeOperation(Context context) {
        this.context = context;
    }

    /**
     * Always returns null, whatever the type, so every caller must handle a null operation.
     */
    public StickerOperation getOperation(StickerType type) {
        return null;
    }

    /**
     * Always returns null, like getOperation; the context is never read.
     */
    public StickerResManager getStickerManager(StickerType type) {
        return null;
    }
}
