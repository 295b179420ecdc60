package org.galmerix.lib.text.sticker;

import org.galmerix.lib.graphics.sticker.BitmapSticker;
import org.galmerix.lib.text.BMTextDrawer;

/**
 * A sticker showing a drawer's text, rendered with all its styling; re-rendered when the text
 * or its look is edited.
 */
public class TextSticker extends BitmapSticker {

    private final BMTextDrawer drawer;

    public TextSticker(int screenWidth, BMTextDrawer drawer) {
        super(screenWidth);
        this.drawer = drawer;
        // Rendered once here. Later changes to the drawer show only after refresh.
        setBitmap(drawer.createBitmap());
    }

    public BMTextDrawer getTextDrawer() {
        return drawer;
    }

    /** Renders the drawer again into a new bitmap. */
    public void refresh() {
        // The sticker does not watch the drawer, so call this after every text or style change.
        setBitmap(drawer.createBitmap());
    }
}
