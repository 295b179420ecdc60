package org.galmerix.lib.imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The square area's name for org.galmerix.lib.bitmap.BitmapScaler.
 */
public class BitmapScaler extends org.galmerix.lib.bitmap.BitmapScaler {

    /** The same as loadScaled. */
    public static Bitmap decodeUri(Context context, Uri uri, int maxSide) {
        return loadScaled(context, uri, maxSide);
    }

    /** The same as scale. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // The arguments are passed through unchanged; any check on width and height is scale's.
        return scale(bitmap, width, height);
    }
}
