/*
 * RequestRunnable posts this to the loader's handler. It runs on that thread and hands the folder
 * cache to whichever listener is set at that moment; with no listener, the result is dropped.
 */
package com.rennemex.loader;

import com.rennemex.cache.CacheListener;
import com.rennemex.cache.FolderCache;

/**
 * Delivers a loaded folder cache to the loader's listener.
 */
class ResultDeliverRunnable implements Runnable {

    final RequestRunnable task;
    final FolderCache result;

    ResultDeliverRunnable(RequestRunnable task, FolderCache result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        CacheListener callback = task.loader.listener;
        if (null != callback) {
            callback.onCacheLoaded(result);
        }
    }
}
