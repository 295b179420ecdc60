package org.galmerix.lib.filter.cpu.effect;

import android.graphics.Bitmap;

import org.galmerix.lib.filter.cpu.blur.FastBlurFilter;

/**
 * Bitmap effects for small images; apply blurs like FastBlurFilter.blur.
 */
public class BitmapEffect extends FastBlurFilter {

    /** The bitmap blurred by radius; null when radius is below 1. */
    public static Bitmap apply(Bitmap source, int radius, boolean canReuseInBitmap) {
        // The rules of FastBlurFilter.blur apply: null below radius 1, and a mutable ARGB_8888
        // source may be blurred in place.
        return blur(source, radius, canReuseInBitmap);
    }
}
