package org.galmerix.lib.bitmap.output.save;

import android.net.Uri;

/** The grid and magazine screens' save listener: the saved file's path and content Uri, or the failure. */
public interface OnSaveDoneListener {
    void onSaveDone(String path, Uri uri);

    void onSavingException(Exception e);
}
