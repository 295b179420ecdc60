package org.galmerix.lib.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * The grid area's name for BitmapUtil.
 */
public class BitmapUtils extends BitmapUtil {

    /** The same as BitmapUtil.loadFromAssets. */
    public static Bitmap readBitmapFromAssets(Resources res, String path) {
        return loadFromAssets(res, path);
    }
}
