package org.galmerix.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * Decodes pictures from a Uri at a bounded size, and scales bitmaps. The Uri is read through the
 * ContentResolver, so content:// and file:// Uris both work. Failures give null, never a throw.
 */
public class BitmapScaler {

    /**
     * Decodes the picture with the smallest power-of-two sample size that keeps its longer side at
     * most maxSide; a maxSide of 0 or less decodes it at full size.
     */
    public static Bitmap loadScaled(Context context, Uri uri, int maxSide) {
        return load(context, uri, maxSide, false);
    }

    /**
     * Decodes the picture as loadScaled does, but keeps its width, not its longer side, at most
     * maxWidth.
     */
    public static Bitmap loadScaledToWidth(Context context, Uri uri, int maxWidth) {
        return load(context, uri, maxWidth, true);
    }

    private static Bitmap load(Context context, Uri uri, int maxSide, boolean byWidth) {
        if (context == null || uri == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(context, uri, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int side = byWidth ? bounds.outWidth : Math.max(bounds.outWidth, bounds.outHeight);
        options.inSampleSize = sampleSizeFor(side, maxSide);
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return decode(context, uri, options);
    }

    /** The same as loadScaled. */
    public static Bitmap decodeScaled(Context context, Uri uri, int maxSide) {
        return loadScaled(context, uri, maxSide);
    }

    /** The same as loadScaled. */
    public static Bitmap scaleFromUri(Context context, Uri uri, int maxSide) {
        return loadScaled(context, uri, maxSide);
    }

    /** A new width x height copy of the bitmap; null for a missing bitmap or a size below 1. */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || bitmap.isRecycled() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * The smallest power of two that brings longerSide down to maxSide or less, counting a partly
     * kept last pixel as a whole one (the larger of the decoders' roundings).
     */
    static int sampleSizeFor(int longerSide, int maxSide) {
        int sample = 1;
        if (maxSide <= 0) {
            return sample;
        }
        while ((longerSide + sample - 1) / sample > maxSide) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        } finally {
            BitmapUtil.closeQuietly(in);
        }
    }
}
