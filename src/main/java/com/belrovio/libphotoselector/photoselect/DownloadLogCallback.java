/*
 * Receives results from OnlineImageDownloader for AdManager.downloadAdImage and only logs them:
 * the string passed on success, or the exception message on failure. Nothing is retried.
 */
package com.belrovio.libphotoselector.photoselect;

import android.util.Log;

import org.galmerix.lib.onlineImage.OnlineImageDownloader;

class DownloadLogCallback implements OnlineImageDownloader.OnDownloadListener {
    final AdManager adManager;

    DownloadLogCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onDownloadSuccess(String s) {
        Log.i("下载ddao地址", "s=" + s);
    }

    @Override
    public void onDownloadFailure(Exception e) {
        //下载失败
        Log.i("下载ddao地址", "w=" + e.getMessage());
    }
}
