package org.galmerix.lib.bitmap.output.save;

import android.net.Uri;

/** Told on the main thread where a saved picture went (its file path and content Uri), or why it failed. */
public interface OnBitmapSaveListener {
    void onSaveDone(String path, Uri uri);

    void onSaveFail(Exception e);
}
