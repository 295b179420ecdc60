/*
 * Two save entries that pass their arguments unchanged to BitmapSaveHelper.saveBitmap and differ
 * only in listener type: saveImage takes an OnBitmapSaveListener, save an OnSaveDoneListener.
 */
package com.bramerel.grid.collage.maker.piccollage.save;

import android.content.Context;
import android.graphics.Bitmap;

import com.bramerel.grid.collage.maker.piccollage.util.BitmapSaveHelper;

import org.galmerix.lib.bitmap.output.save.BMSaveDIR;
import org.galmerix.lib.bitmap.output.save.OnBitmapSaveListener;
import org.galmerix.lib.bitmap.output.save.OnSaveDoneListener;

/** The square and grid editors' save entry (see BitmapSaveHelper). */
public class ImageSaver {

    /**
     * This is the same call that BitmapSaver.save makes after wrapping its listener.
     */
    public static void saveImage(Context context, Bitmap bitmap, BMSaveDIR dir, Bitmap.CompressFormat format,
                                 OnBitmapSaveListener listener) {
        BitmapSaveHelper.saveBitmap(context, bitmap, dir, format, listener);
    }

    public static void save(Context context, Bitmap bitmap, BMSaveDIR dir, Bitmap.CompressFormat format,
                            OnSaveDoneListener listener) {
        BitmapSaveHelper.saveBitmap(context, bitmap, dir, format, listener);
    }
}
