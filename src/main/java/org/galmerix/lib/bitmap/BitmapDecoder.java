package org.galmerix.lib.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes picture files at a bounded size; see BitmapUtil.
 */
public class BitmapDecoder {

    /**
     * Decodes the file with the smallest power-of-two sample size that keeps its longer side at
     * most maxSide (see BitmapScaler); null on failure.
     */
    public static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return BitmapUtil.loadSampledFileBitmap(null, path,
                BitmapScaler.sampleSizeFor(Math.max(bounds.outWidth, bounds.outHeight), maxSide));
    }

    /** The same as decode. */
    public static Bitmap decodeFile(String path, int maxSide) {
        return decode(path, maxSide);
    }
}
