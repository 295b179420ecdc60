/*
 * Adds download, which takes an OnDownloadListener, a FileDownloadListener under another name, and
 * calls downloadFile unchanged.
 */
package org.galmerix.lib.onlineImage;

import android.content.Context;

/** The photo picker's name for OnlineImageLoader. */
public class OnlineImageDownloader extends OnlineImageLoader {

    public interface OnDownloadListener extends FileDownloadListener {
    }

    public void download(Context context, String url, String path, OnDownloadListener listener) {
        downloadFile(context, url, path, listener);
    }
}
