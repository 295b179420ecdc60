/*
 * Wraps a bitmap save listener. On either outcome it first calls BitmapSaveManager.finishTask,
 * then passes the result to the wrapped listener if there is one. On success with scanFile set, it
 * also asks the media scanner to index filePath before telling the listener; the scan runs
 * asynchronously and reports to MediaScanListener.
 */
package com.bramerel.grid.collage.maker.piccollage.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.galmerix.lib.bitmap.output.save.BitmapSaveManager;
import org.galmerix.lib.bitmap.output.save.OnBitmapSaveListener;

final class MediaSaveCallback implements OnBitmapSaveListener {

    final OnBitmapSaveListener listener;

    final boolean scanFile;

    final Context context;

    final String filePath;

    MediaSaveCallback(OnBitmapSaveListener saveListener, boolean z, Context context, String str) {
        this.listener = saveListener;
        this.scanFile = z;
        this.context = context;
        this.filePath = str;
    }

    @Override
    public void onSaveDone(String str, Uri uri) {
        // This runs before the null check, so it is called for each result even without a
        // listener.
        BitmapSaveManager.finishTask();
        if (this.listener != null) {
            // The scan is only requested when a listener is present; with a null listener the
            // saved file is not scanned.
            if (this.scanFile) {
                MediaScannerConnection.scanFile(this.context, new String[]{this.filePath}, null, new MediaScanListener(this));
            }
            this.listener.onSaveDone(str, uri);
        }
    }

    @Override
    public void onSaveFail(Exception exc) {
        BitmapSaveManager.finishTask();
        OnBitmapSaveListener saveListener = this.listener;
        if (saveListener != null) {
            saveListener.onSaveFail(exc);
        }
    }
}
