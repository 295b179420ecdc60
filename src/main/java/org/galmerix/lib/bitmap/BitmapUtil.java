package org.galmerix.lib.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Decodes bitmaps from assets, drawables and files. Every method returns null when the source is
 * missing or cannot be decoded, and none of them throws.
 */
public class BitmapUtil {

    /** Decodes the asset at path, at full size. */
    public static Bitmap loadFromAssets(Resources res, String path) {
        return loadSampledAssetBitmap(res, path, 1);
    }

    /** The same as loadFromAssets. */
    public static Bitmap loadBitmap(Resources res, String path) {
        return loadFromAssets(res, path);
    }

    /** The same as loadFromAssets. */
    public static Bitmap getImageFromAssets(Resources res, String path) {
        return loadFromAssets(res, path);
    }

    /** The same as loadFromAssets. */
    public static Bitmap getImageFromAssetsFile(Resources res, String path) {
        return loadFromAssets(res, path);
    }

    /** The same as loadFromAssets. */
    public static Bitmap decodeAssetBitmap(Resources res, String path) {
        return loadFromAssets(res, path);
    }

    /** Decodes a drawable resource. */
    public static Bitmap decodeResource(Resources res, int id) {
        if (res == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeResource(res, id);
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** Decodes the asset at path, keeping one pixel in sampleSize along each side. */
    public static Bitmap loadSampledAssetBitmap(Resources res, String path, int sampleSize) {
        if (res == null || path == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = res.getAssets().open(path);
            return BitmapFactory.decodeStream(in, null, sampleOptions(sampleSize));
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /** Decodes the file at path, keeping one pixel in sampleSize along each side. */
    public static Bitmap loadSampledFileBitmap(Context context, String path, int sampleSize) {
        if (path == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(path));
            return BitmapFactory.decodeStream(in, null, sampleOptions(sampleSize));
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Scales so that the longer side becomes maxSide, keeping the aspect ratio. The bitmap itself
     * is returned when it already has that size; null or an unusable size gives null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxSide) {
        if (bitmap == null || bitmap.isRecycled() || maxSide <= 0) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int longer = Math.max(w, h);
        if (longer == maxSide) {
            return bitmap;
        }
        float ratio = maxSide / (float) longer;
        int nw = Math.max(1, Math.round(w * ratio));
        int nh = Math.max(1, Math.round(h * ratio));
        try {
            return Bitmap.createScaledBitmap(bitmap, nw, nh, true);
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private static BitmapFactory.Options sampleOptions(int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return options;
    }

    static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }
}
