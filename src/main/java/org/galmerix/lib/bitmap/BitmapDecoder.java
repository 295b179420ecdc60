package org.galmerix.lib.bitmap;

import android.graphics.Bitmap;

/**
 * Decodes picture files at a given sample size; see BitmapUtil.
 */
public class BitmapDecoder {

    /** Decodes the file, keeping one pixel in sampleSize along each side; null on failure. */
    public static Bitmap decode(String path, int sampleSize) {
        return BitmapUtil.loadSampledFileBitmap(null, path, sampleSize);
    }

    /** The same as decode. */
    public static Bitmap decodeFile(String path, int sampleSize) {
        return decode(path, sampleSize);
    }
}
