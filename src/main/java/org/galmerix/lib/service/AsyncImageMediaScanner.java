/*
 * Subclasses MediaStoreLoader, so init makes this the single shared loader. It turns the loader's
 * main-thread callback into an OnMediaScanListener call with the group wrapped as a
 * MediaScanResult. Callers init, set a listener and scan, then shutdown releases it.
 */
package org.galmerix.lib.service;

import android.content.Context;

/**
 * The MediaStore loader as the magazine picker drives it, answering OnMediaScanListener.
 */
public class AsyncImageMediaScanner extends MediaStoreLoader {

    private OnMediaScanListener scanListener;

    protected AsyncImageMediaScanner(Context context, MediaScanConfig config) {
        super(context, config);
    }

    public static void init(Context context, MediaScanConfig config) {
        setInstance(new AsyncImageMediaScanner(context, config));
    }

    public static AsyncImageMediaScanner getInstance() {
        // The cast holds only while the shared loader was installed by this class's init; a loader
        // from another init makes it throw.
        return (AsyncImageMediaScanner) MediaStoreLoader.getInstance();
    }

    public static void shutdown() {
        release();
    }

    public void setOnScanListener(OnMediaScanListener listener) {
        this.scanListener = listener;
    }

    public void scan() {
        load();
    }

    @Override
    protected void onScanned(ImageMediaGroup group) {
        if (scanListener != null) {
            scanListener.onScanFinished(group == null ? null : new MediaScanResult(group));
        }
    }
}
