package org.galmerix.lib.bitmap.asset;

import android.content.Context;
import android.graphics.Bitmap;

import org.galmerix.lib.bitmap.BitmapUtil;

/**
 * Decodes assets through a Context; see BitmapUtil.
 */
public class AssetBitmapLoader extends BitmapUtil {

    /** Decodes the asset at path; null when it is missing or cannot be decoded. */
    public static Bitmap loadBitmap(Context context, String path) {
        return context == null ? null : loadFromAssets(context.getResources(), path);
    }
}
