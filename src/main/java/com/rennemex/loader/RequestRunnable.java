package com.rennemex.loader;

import com.rennemex.cache.FolderCache;

/**
 * Class responsible for loading the requested folder images as one of the runnables executed by
 * {@link ImageLoader}'s ExecutorService
 */
class RequestRunnable implements Runnable {
    final ImageLoader loader;

    RequestRunnable(ImageLoader listener) {
        this.loader = listener;
    }

    @Override
    public void run() {
        // Runs on the executor thread; the result is handed to the handler's thread so the
        // listener never runs on the worker.
        FolderCache cache = loader.provider.createFolderCache(loader.context);
        loader.handler.post(new ResultDeliverRunnable(this, cache));
    }
}
