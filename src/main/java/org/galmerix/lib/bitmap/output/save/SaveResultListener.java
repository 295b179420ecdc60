package org.galmerix.lib.bitmap.output.save;

import android.net.Uri;

/** The free-collage screen's save listener: the saved file's path and content Uri, or the failure. */
public interface SaveResultListener {
    void onSaveSuccess(String path, Uri uri);

    void onSaveFailed(Exception e);
}
