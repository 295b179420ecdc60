package org.galmerix.lib.text.sticker.item;

import org.galmerix.lib.text.BMTextDrawer;

/**
 * A drawer on its way onto the sticker layer as typed text.
 */
public class TextStickerItem {

    /**
     * The same drawer object the caller passed, so later edits to it show through this item.
     */
    private final BMTextDrawer content;

    public TextStickerItem(BMTextDrawer content) {
        this.content = content;
    }

    public BMTextDrawer getContent() {
        return content;
    }
}
