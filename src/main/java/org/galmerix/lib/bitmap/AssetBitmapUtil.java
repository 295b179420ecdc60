package org.galmerix.lib.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * Another name for BitmapUtil's asset decoding.
 */
public class AssetBitmapUtil extends BitmapUtil {

    /** The same as BitmapUtil.loadFromAssets. */
    public static Bitmap getImageFromAsset(Resources res, String path) {
        return loadFromAssets(res, path);
    }
}
