/*
 * Finishes a background download started by a fetch callback. It stores the saved file path in
 * preferences under the file name, then decodes and delivers the image only if the view still
 * shows a background with the same index, so a late download cannot replace a newer choice. On
 * failure it shows a toast and passes the exception on, but only when a callback exists.
 */
package com.dordetra.bcollage.view;

import android.graphics.BitmapFactory;
import android.widget.Toast;

import org.galmerix.lib.onlineImage.ImageDownloader;
import org.galmerix.lib.util.PreferenceHelper;

class BackgroundDownloadListener implements ImageDownloader.FileDownloadListener {
    final BackgroundFetchCallback holder;

    BackgroundDownloadListener(BackgroundFetchCallback backgroundFetchCallback) {
        this.holder = backgroundFetchCallback;
    }

    @Override
    public void onDownloaded(String str) {
        PreferenceHelper.putString(this.holder.view.appContext, "PicsJoinBg", this.holder.fileName, str);
        if (this.holder.callback != null && this.holder.view.currentBackground.getBgIndex() == this.holder.background.getBgIndex()) {
            this.holder.callback.onSuccess(BitmapFactory.decodeFile(str));
        }
    }

    @Override
    public void onFailure(Exception exception) {
        if (this.holder.callback != null) {
            Toast.makeText(this.holder.view.getContext(), "Fail to download!", Toast.LENGTH_LONG).show();
            this.holder.callback.onFailure(exception);
        }
    }
}
