package org.galmerix.lib.text.decorate;

import android.graphics.Bitmap;
import android.graphics.RectF;

import org.galmerix.lib.text.BMTextDrawer;
import org.galmerix.lib.text.draw.TextDrawEffects;

/**
 * The label pages' name for an image placed over the text ({@link TextDrawEffects.OutlineEffect}).
 */
public class ImageDecorator extends TextDrawEffects.OutlineEffect {
    /**
     * place follows ImageEffect's rules: left in dp, the rest as fractions of the block.
     */
    public ImageDecorator(BMTextDrawer drawer, Bitmap image, RectF place) {
        super(drawer, image, place);
    }
}
