/*
 * When the image loader delivers its folder cache, hands the cache to the activity for display and
 * then releases the loader's shared instance.
 */
package com.rennemex.photochoose;

import com.rennemex.cache.CacheListener;
import com.rennemex.cache.FolderCache;
import com.rennemex.loader.ImageLoader;

class CacheLoadListener implements CacheListener {

    final PhotoChooseActivity activity;

    CacheLoadListener(PhotoChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCacheLoaded(FolderCache cache) {
        activity.applyCache(cache);
        ImageLoader.release();
    }
}
