package org.galmerix.lib.text.sticker.item;

import org.galmerix.lib.text.BMTextDrawer;

/**
 * The second text layer's name for {@link TextStickerItem}.
 */
public class TextStickerItem3 extends TextStickerItem {
    /**
     * Adds no state or behaviour; only the type sets it apart.
     */
    public TextStickerItem3(BMTextDrawer content) {
        super(content);
    }
}
