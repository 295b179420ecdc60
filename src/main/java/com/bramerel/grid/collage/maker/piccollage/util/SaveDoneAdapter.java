/*
 * Lets BitmapSaveHelper's OnSaveDoneListener overload reuse the OnBitmapSaveListener path,
 * forwarding path and Uri unchanged on success.
 */
package com.bramerel.grid.collage.maker.piccollage.util;

import android.net.Uri;

import org.galmerix.lib.bitmap.output.save.OnBitmapSaveListener;
import org.galmerix.lib.bitmap.output.save.OnSaveDoneListener;

/** Passes a save result on to an OnSaveDoneListener. */
final class SaveDoneAdapter implements OnBitmapSaveListener {
    final OnSaveDoneListener listener;

    SaveDoneAdapter(OnSaveDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSaveDone(String path, Uri uri) {
        listener.onSaveDone(path, uri);
    }

    @Override
    public void onSaveFail(Exception e) {
        // A failed save arrives as onSavingException, with the same exception object.
        listener.onSavingException(e);
    }
}
