package org.galmerix.lib.scale;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The free area's name for org.galmerix.lib.bitmap.BitmapScaler.
 */
public class BitmapScaler extends org.galmerix.lib.bitmap.BitmapScaler {

    /** The same as loadScaled. */
    public static Bitmap loadFromUri(Context context, Uri uri, int maxSide) {
        // Passes the same arguments through, so both names always give the same bitmap.
        return loadScaled(context, uri, maxSide);
    }
}
