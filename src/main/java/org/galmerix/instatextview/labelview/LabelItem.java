package org.galmerix.instatextview.labelview;

import org.galmerix.lib.text.BMTextDrawer;

/**
 * A preset label's drawer on its way onto the sticker layer.
 */
public class LabelItem {

    private final BMTextDrawer content;

    public LabelItem(BMTextDrawer content) {
        // The drawer is held as given; getContent returns that same instance.
        this.content = content;
    }

    public BMTextDrawer getContent() {
        return content;
    }
}
