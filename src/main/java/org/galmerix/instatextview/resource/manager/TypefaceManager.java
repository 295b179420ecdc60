package org.galmerix.instatextview.resource.manager;

import android.content.Context;

import org.galmerix.instatextview.resource.font.FontManager;

/**
 * The font list adapter's name for {@link FontManager}.
 */
public class TypefaceManager extends FontManager {
    /**
     * Pass-through; every font is listed by FontManager's constructor.
     */
    public TypefaceManager(Context context) {
        super(context);
    }
}
