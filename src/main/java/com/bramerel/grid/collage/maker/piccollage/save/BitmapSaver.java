/*
 * Saves a bitmap through BitmapSaveHelper and reports the outcome to a SaveResultListener, which
 * it wraps in a SaveResultAdapter so that done and fail become success and failed.
 */
package com.bramerel.grid.collage.maker.piccollage.save;

import android.content.Context;
import android.graphics.Bitmap;

import com.bramerel.grid.collage.maker.piccollage.util.BitmapSaveHelper;

import org.galmerix.lib.bitmap.output.save.BMSaveDIR;
import org.galmerix.lib.bitmap.output.save.SaveResultListener;

/** The free-collage editor's save entry (see BitmapSaveHelper). */
public class BitmapSaver {

    public static void save(Context context, Bitmap bitmap, BMSaveDIR dir, Bitmap.CompressFormat format,
                            SaveResultListener listener) {
        BitmapSaveHelper.saveBitmap(context, bitmap, dir, format, new SaveResultAdapter(listener));
    }
}
