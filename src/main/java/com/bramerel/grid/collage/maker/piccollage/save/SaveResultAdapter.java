/*
 * Adapts the save helper's callbacks to a SaveResultListener: onSaveDone becomes onSaveSuccess
 * with the same path and uri, and onSaveFail becomes onSaveFailed with the same exception.
 */
package com.bramerel.grid.collage.maker.piccollage.save;

import android.net.Uri;

import org.galmerix.lib.bitmap.output.save.OnBitmapSaveListener;
import org.galmerix.lib.bitmap.output.save.SaveResultListener;

/** Passes a save result on to a SaveResultListener. */
final class SaveResultAdapter implements OnBitmapSaveListener {
    final SaveResultListener listener;

    SaveResultAdapter(SaveResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSaveDone(String path, Uri uri) {
        listener.onSaveSuccess(path, uri);
    }

    @Override
    public void onSaveFail(Exception e) {
        listener.onSaveFailed(e);
    }
}
