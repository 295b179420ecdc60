package com.bramerel.grid.collage.maker.piccollage.utils;

import android.content.Context;
import android.graphics.Bitmap;

import org.galmerix.lib.bitmap.BitmapUtil;

/**
 * Decodes assets with a Context given once through init; see BitmapUtil.
 */
public class AssetBitmapHelper {

    private static Context appContext;

    /** Keeps the application context for later loadImage calls. */
    public static void init(Context context) {
        // The application context is kept, not the caller's, so the static field holds no
        // Activity.
        appContext = context.getApplicationContext();
    }

    /** Decodes the asset at path; null before init, or when it cannot be decoded. */
    public static Bitmap loadImage(String path) {
        return appContext == null ? null : BitmapUtil.loadFromAssets(appContext.getResources(), path);
    }
}
