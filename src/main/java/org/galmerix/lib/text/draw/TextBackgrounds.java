package org.galmerix.lib.text.draw;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.galmerix.lib.text.BMTextDrawer;

/**
 * The name the background picker uses for {@link TextDrawEffects.BackgroundImageDrawable}.
 */
public class TextBackgrounds {

    /** A colour or image stretched under the text block. */
    public static class BackgroundImageDrawable extends TextDrawEffects.BackgroundImageDrawable {
        /**
         * insets are pixels added to each edge of the block. image must be non-null, since drawing
         * uses it unchecked.
         */
        public BackgroundImageDrawable(BMTextDrawer drawer, Drawable image, Rect insets) {
            super(drawer, image, insets);
        }
    }
}
