/*
 * Installs an AsyncImageMediaScanner with the stored config as the shared loader, then relays its
 * result to a MediaScanListener through ScanForwarder. The listener is read when scan runs, so set
 * it first.
 */
package org.galmerix.lib.service;

import android.content.Context;

/**
 * The old-system scan of the magazine picker, run through the shared MediaStore loader.
 */
public class ImageMediaScanner {

    private final Context context;
    private final MediaScanConfig config;
    private MediaScanListener listener;

    public ImageMediaScanner(Context context, MediaScanConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setOnScanListener(MediaScanListener listener) {
        this.listener = listener;
    }

    public void scan() {
        // init releases any earlier shared loader, so a scan it still has running delivers
        // nothing.
        AsyncImageMediaScanner.init(context, config);
        AsyncImageMediaScanner.getInstance().setOnScanListener(new ScanForwarder(listener));
        AsyncImageMediaScanner.getInstance().scan();
    }

    /**
     * Adapts the result callback to MediaScanListener, and a null listener drops the result.
     */
    static class ScanForwarder implements OnMediaScanListener {
        final MediaScanListener listener;

        ScanForwarder(MediaScanListener listener) {
            this.listener = listener;
        }

        @Override
        public void onScanFinished(MediaScanResult result) {
            if (listener != null) {
                listener.onMediaScanned(result);
            }
        }
    }
}
