package org.galmerix.lib.imageutil;

import android.content.Context;
import android.net.Uri;

import com.bramerel.grid.collage.maker.piccollage.utils.UriPathResolver;
import com.rennemex.bitmap.BitmapUtils;

/**
 * Picture rotation lookups, by EXIF tag or through the MediaStore; see rennemex BitmapUtils.
 */
public class ImageOrientation {

    /** Clockwise degrees for an EXIF orientation tag; mirrored and unknown tags give 0. */
    public static float exifToDegrees(int exifOrientation) {
        // The degrees come back as a float, ready for rotating a Matrix.
        return BitmapUtils.exifToDegrees(exifOrientation);
    }

    /** The MediaStore orientation of a content Uri, or -1 when it is not available. */
    public static int getOrientation(Context context, Uri uri) {
        // The result is -1, not 0, when nothing is found, so check for -1 before using it as
        // degrees.
        return BitmapUtils.getExifOrientation(context, uri);
    }

    /** The file path behind the Uri, or null. */
    public static String getPath(Context context, Uri uri) {
        return UriPathResolver.getPath(context, uri);
    }
}
