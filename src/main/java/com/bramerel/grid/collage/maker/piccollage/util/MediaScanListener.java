/*
 * Gets the media scanner's completion call for a file saved through MediaSaveCallback;
 * onScanCompleted does nothing with the path or URI.
 */
package com.bramerel.grid.collage.maker.piccollage.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final MediaSaveCallback callback;

    MediaScanListener(MediaSaveCallback mediaSaveCallback) {
        this.callback = mediaSaveCallback;
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
    }
}
