package org.galmerix.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The second text layer's name for {@link BMShowTextStickerView}.
 */
public class BMShowTextStickerView3 extends BMShowTextStickerView {
    /**
     * Only the attribute constructor exists, which is the one used when the view is inflated from
     * XML.
     */
    public BMShowTextStickerView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
