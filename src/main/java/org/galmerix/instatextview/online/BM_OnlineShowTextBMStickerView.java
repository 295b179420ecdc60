/*
 * Sticker layer subclass with only the (Context, AttributeSet) constructor that layout inflation
 * calls; it adds no behaviour of its own.
 */
package org.galmerix.instatextview.online;

import android.content.Context;
import android.util.AttributeSet;

import org.galmerix.instatextview.textview.BMShowTextStickerView;

/**
 * The online text tool's name for {@link BMShowTextStickerView}.
 */
public class BM_OnlineShowTextBMStickerView extends BMShowTextStickerView {
    public BM_OnlineShowTextBMStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
