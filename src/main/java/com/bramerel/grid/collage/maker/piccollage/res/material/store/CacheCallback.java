/*
 * Receives the result of a network request made for a RemoteConfigLoader. A failure is only
 * logged. Empty content calls the owner's listener with onEmpty. Other content is stored through
 * the cache step chosen by action, and is then passed to the listener.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store;

import android.text.TextUtils;

import base.net.http.request.callback.RequestCallback;

class CacheCallback implements RequestCallback {
    final RemoteConfigLoader owner;
    final int action;
    final String key;

    CacheCallback(RemoteConfigLoader owner, int action, String key) {
        this.owner = owner;
        this.action = action;
        this.key = key;
    }

    @Override
    public void onRequestDidFailedStatus(Exception e) {
        android.util.Log.i("lucabug009", "cache " + "getJsonFromNet " + "onRequestDidFailedStatus");
    }

    @Override
    public void onRequestDidFinishLoad(String content) {
        android.util.Log.i("lucabug009", "cache " + "getJsonFromNet " + "onRequestDidFinishLoad");
        // Null or empty content stops here, so nothing is cached and onResult is not called.
        if (TextUtils.isEmpty(content)) {
            RemoteConfigLoader.ResultListener listener = owner.callback;
            if (listener != null) {
                listener.onEmpty();
            }
            return;
        }

        // Action 0 stores through cacheFirst and 1 through cacheSecond. Any other value caches
        // nothing but still delivers the content.
        if (action == 0) {
            owner.cacheFirst(key, content);
        } else if (action == 1) {
            owner.cacheSecond(key, content);
        }

        // The listener is read again from the owner at this point, so a listener set or cleared
        // while caching is the one that gets called.
        RemoteConfigLoader.ResultListener listener = owner.callback;
        if (listener != null) {
            listener.onResult(content);
        }
    }
}
