package com.rennemex.bitmap;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

public class BitmapUtils {

  /**
   * calc sample size
   *
   * @param options   BitmapFactory.Options
   * @param reqWidth  request width
   * @param reqHeight request height
   * @return the sample size
   */
  public static int calculateInSampleSize(BitmapFactory.Options options,
      int reqWidth, int reqHeight) {
    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    // Only shrinks: an image already within both bounds keeps sample size 1.
    if (height > reqHeight || width > reqWidth) {

      final float widthRatio = (float) width / (float) reqWidth;
      final float heightRatio = (float) height / (float) reqHeight;

      // Choose the larger rounded ratio so that both dimensions fit
      // within the requested width and height.

      int tempRatio = Math.round(widthRatio);
      // Rounding, not flooring, picks the ratio. Example: 3000x2000 for 1000x1000 gives ratios 3.0
      // and 2.0, so the sample size is 3. A 1.4 ratio rounds to 1, so the result can still exceed
      // the request.
      int compareRatio = Math.round(heightRatio);
      inSampleSize = tempRatio;

      if (compareRatio > inSampleSize) {
        inSampleSize = compareRatio;
      }
    }
    return inSampleSize;
  }

  public static BitmapFactory.Options decodeBounds(InputStream inputStream) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Only outWidth, outHeight and the mime type are filled; no pixels are decoded and null is
    // returned.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(inputStream, null, options);
    return options;
  }

  /**
   * decode bitmap
   *
   * @param inputStream input stream
   * @param options     Options
   * @param reqWidth    request width
   * @param reqHeight   request height
   * @return Bitmap
   */
  public static Bitmap decodeSampledBitmap(InputStream inputStream, BitmapFactory.Options options, int reqWidth,
      int reqHeight) {
    // The options must come from decodeBounds so outWidth and outHeight are set. The stream must
    // be fresh or reset, since the bounds pass already consumed it.
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
    options.inJustDecodeBounds = false;
    options.inPurgeable = true;
    options.inInputShareable = true;
    return BitmapFactory.decodeStream(inputStream, null, options);
  }

  /**
   * Reads the orientation column of the given content uri, or -1 if it is not available.
   */
  public static int getExifOrientation(Context context, Uri uri) {
    int degree = -1;
    ContentResolver resolver = null;
    Cursor cursor = null;
    try {
      resolver = context.getContentResolver();
      try {
        // Only content providers exposing the orientation column give a value; a query error
        // returns -1 and an empty cursor keeps -1.
        cursor = resolver.query(uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
      } catch (SQLiteException ex) {
        return -1;
      }
      if (null != cursor && cursor.moveToFirst()) {
        degree = cursor.getInt(0);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return degree;
  }


  public static float exifToDegrees(int exifOrientation) {
    float rotate = 0;
    switch (exifOrientation) {
      // Maps EXIF orientation tags to clockwise degrees; mirrored and unknown tags give 0.
      case 6:
        rotate = 90f;
        break;
      case 3:
        rotate = 180f;
        break;
      case 8:
        rotate = 270f;
        break;
      default:
        rotate = 0f;
        break;
    }
    return rotate;
  }

}
