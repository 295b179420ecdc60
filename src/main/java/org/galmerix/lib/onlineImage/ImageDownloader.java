/*
 * Wraps an OnlineImageLoader for callers that use the grid editor's listener names. download
 * passes its arguments through unchanged, and a DownloadForwarder turns the loader's success and
 * failure calls into onDownloaded and onFailure, so results still arrive on the main thread.
 */
package org.galmerix.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;

/** The grid editor's file downloader: OnlineImageLoader under the grid's listener names. */
public class ImageDownloader {

    public interface FileDownloadListener {
        void onDownloaded(String path);

        void onFailure(Exception e);
    }

    /** A bitmap loaded from a URL. */
    public interface OnlineImageCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure(Exception e);
    }

    /**
     * Each ImageDownloader has its own loader, but the loader's HTTP client is static and so
     * shared.
     */
    private final OnlineImageLoader loader = new OnlineImageLoader();

    public void download(Context context, String url, String path, FileDownloadListener listener) {
        loader.downloadFile(context, url, path, new DownloadForwarder(listener));
    }

    /**
     * The listener must not be null: the forwarder itself is never null, so the loader always
     * calls it.
     */
    static final class DownloadForwarder implements OnlineImageLoader.FileDownloadListener {
        final FileDownloadListener listener;

        DownloadForwarder(FileDownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDownloadSuccess(String path) {
            listener.onDownloaded(path);
        }

        @Override
        public void onDownloadFailure(Exception e) {
            listener.onFailure(e);
        }
    }
}
