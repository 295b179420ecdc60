package org.galmerix.lib.sticker.util;

import org.galmerix.lib.render.sticker.Sticker;

/**
 * What the sticker canvas tells its host while the finger works on the stickers.
 */
public interface StickerStateCallback {

    /** A touch landed on no sticker: nothing is selected any more. */
    void onNoStickerSelected();

    /** A touch went down on this sticker. */
    void onStickerPressed(Sticker sticker);

    /** This sticker became the selected one (by a touch or by being added). */
    void onStickerSelected(Sticker sticker);

    /**
     * The delete handle of the selected sticker was tapped. The sticker is still the canvas's
     * current one during the call (the host may call removeCurrentSticker); the canvas removes it
     * afterwards if the host has not.
     */
    void onStickerDeleted();

    /** The selected sticker was tapped again without moving. */
    void onStickerClicked();

    /** The selected sticker was moved, scaled, rotated or flipped. */
    void onStickerChanged();
}
