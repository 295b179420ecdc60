package com.bramerel.grid.collage.maker.piccollage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import org.galmerix.lib.bitmap.output.save.BMSaveDIR;
import org.galmerix.lib.bitmap.output.save.BitmapSaveManager;
import org.galmerix.lib.bitmap.output.save.OnBitmapSaveListener;
import org.galmerix.lib.bitmap.output.save.OnSaveDoneListener;

/**
 * The app's way into BitmapSaveManager: picks the file, and wraps the listener so the manager's
 * task is finished and, before Android 10, the file is also media-scanned.
 */
public class BitmapSaveHelper {

    public static void saveBitmap(Context context, Bitmap bitmap, BMSaveDIR dir, Bitmap.CompressFormat format,
                                  OnBitmapSaveListener listener) {
        // The file path is chosen here, so both overloads save under the manager's naming.
        String path = BitmapSaveManager.newFilePath(context, dir, format);
        // The scan flag is true only below API 29 (Android 10); from 10 on the callback is told
        // not to scan.
        BitmapSaveManager.save(context, bitmap, path, format,
                new MediaSaveCallback(listener, Build.VERSION.SDK_INT < 29, context, path));
    }

    public static void saveBitmap(Context context, Bitmap bitmap, BMSaveDIR dir, Bitmap.CompressFormat format,
                                  OnSaveDoneListener listener) {
        // The OnSaveDoneListener is adapted so both overloads share the same scan and finish path.
        saveBitmap(context, bitmap, dir, format, new SaveDoneAdapter(listener));
    }
}
