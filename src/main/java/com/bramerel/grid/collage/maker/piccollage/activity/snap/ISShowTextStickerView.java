package com.bramerel.grid.collage.maker.piccollage.activity.snap;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text and sticker layer of InstaTextView2's layout; it is also the label package's
 * ISShowTextStickerView, which the editors cast it to.
 */
public class ISShowTextStickerView
        extends com.bramerel.grid.collage.maker.piccollage.view.widget.label.ISShowTextStickerView {
    public ISShowTextStickerView(Context context, AttributeSet attrs) {
        // Adds no behaviour; every call goes to the label package's view.
        super(context, attrs);
    }
}
