/*
 * Each execute replaces the shared MediaStoreLoader with a new one over a fresh ImageMediaService,
 * which drops any earlier loader's pending result. It then hands the new loader the stored
 * listener and starts the scan.
 */
package org.galmerix.lib.service;

import android.content.Context;

/**
 * The scan for old systems, run through the shared MediaStore loader.
 */
public class AsyncMediaTask {

    private final Context context;
    private OnMediaLoadedListener listener;

    public AsyncMediaTask(Context context) {
        this.context = context;
    }

    public void setMediaLoadListener(OnMediaLoadedListener listener) {
        this.listener = listener;
    }

    public void execute() {
        MediaStoreLoader.init(context, new ImageMediaService());
        MediaStoreLoader loader = MediaStoreLoader.getInstance();
        loader.setMediaLoadListener(listener);
        loader.load();
    }
}
