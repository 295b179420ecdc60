/*
 * Decodes a list of image content uris into bitmaps on a new background thread and reports the
 * outcome through a LoadCallback. load builds a loader, sets the callback and calls start. start
 * runs a BitmapLoadTask, which calls loadBitmap for each uri and posts the list back through
 * handler. The handler is created with the loader, so the loader must be built on a thread with a
 * Looper, and onLoaded runs on that thread.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore.Images;

import java.util.List;

import org.galmerix.lib.bitmap.BitmapDecoder;

public class UriBitmapLoader {
    private Context context;
    List<Uri> uris;
    LoadCallback callback;
    private int sampleSize;

    public interface LoadCallback {
        void onStart();

        void onError();

        void onLoaded(List<Bitmap> bitmaps);
    }

    public static void load(Context context, List<Uri> uris, int sampleSize,
                            LoadCallback callback) {
        UriBitmapLoader loader = new UriBitmapLoader(context, uris, sampleSize);
        loader.setCallback(callback);
        loader.start();
    }

    public UriBitmapLoader(Context context, List<Uri> uris, int sampleSize) {
        this.context = context;
        this.uris = uris;
        this.sampleSize = sampleSize;
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public void start() {
        // Each call starts a separate thread, so calling start twice decodes the same uris twice
        // and reports twice.
        new Thread(new BitmapLoadTask(this)).start();
    }

    final Handler handler = new Handler();

    /**
     * Looks up the uri's MediaStore row for its file path and orientation, decodes the file with
     * the stored sampleSize, and rotates the result when the orientation is nonzero. It returns
     * null when the query finds no row, the path column is null, or BitmapDecoder returns null.
     */
    Bitmap loadBitmap(Uri uri) {
        Bitmap bitmap = null;

        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            String path = cursor.getString(cursor.getColumnIndex(Images.Media.DATA));
            String orientationStr = cursor.getString(cursor.getColumnIndex(Images.Media.ORIENTATION));
            cursor.close();
            if (path != null) {
                bitmap = BitmapDecoder.decode(path, sampleSize);

                int orientation = 0;
                // An orientation that is not a number throws NumberFormatException, which
                // BitmapLoadTask catches and reports as onError for the whole batch.
                if (orientationStr != null && !"".equals(orientationStr)) {
                    orientation = Integer.parseInt(orientationStr);
                }

                if (orientation != 0 && bitmap != null) {
                    Matrix matrix = new Matrix();
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    int retX = 0;
                    int retY = 0;
                    // The orientation is in degrees, so with the full source rectangle a 90
                    // rotation turns a 4000 by 3000 bitmap into a 3000 by 4000 one.
                    matrix.setRotate(orientation);
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, retX, retY,
                            w, h, matrix, true);
                    // createBitmap can return the same object when nothing changes, so the source
                    // is recycled only when a new bitmap was made.
                    if (bitmap != rotatedBitmap && bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    bitmap = rotatedBitmap;
                }
            }
        }

        return bitmap;
    }
}
