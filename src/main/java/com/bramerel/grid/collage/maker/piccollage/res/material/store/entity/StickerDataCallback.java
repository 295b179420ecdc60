/*
 * Receives the downloaded sticker group list from RemoteConfigLoader and hands it to
 * StickerGroupCache for parsing. It then sets the cache lifetime of the group-list URL.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

import android.content.Context;
import android.util.Log;

import com.bramerel.grid.collage.maker.piccollage.util.MaterialUrls;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.RemoteConfigLoader;

/**
 * Sticker Data Callback
 */

class StickerDataCallback implements RemoteConfigLoader.LoadCallback {

    final StickerGroupCache stickerCache;
    final Context context;
    final RemoteConfigLoader resourceCache;

    StickerDataCallback(StickerGroupCache cache, Context ctx, RemoteConfigLoader loader) {
        this.stickerCache = cache;
        this.context = ctx;
        this.resourceCache = loader;
    }

    @Override
    public void onLoaded(String json) {
        // json may be null here; this check only shapes the log line, and parseJson treats null
        // and empty alike.
        if (json == null) {
            Log.i("stickerbug009", "jsonDown null");
        } else {
            Log.i("stickerbug009", "jsonDown json:" + json.length());
        }

        stickerCache.parseJson(json, context);
        // 86400000 ms is 24 hours.
        resourceCache.setCacheDuration(context,
                MaterialUrls.getMaterialUrl("getGroupStickers?statue=2"),
                86400000L);
    }

    @Override
    public void onDataError() {
        // A failed fetch only logs, and the cache's lists keep whatever they held before.
        Log.i("stickerbug009", "jsonDown dataError");
    }
}
