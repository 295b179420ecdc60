package com.galmerix.libsticker.sticker;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the old sticker bar that the free-collage editor still releases but never
 * creates (the sticker panel replaced it).
 */
public class BMStickerNewBarView extends FrameLayout {

    public BMStickerNewBarView(Context context) {
        super(context);
    }

    public void release() {
        removeAllViews();
    }
}
