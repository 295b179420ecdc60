/*
 * Adapts a filter-result listener to an icon callback for one FilterItem, caching the filtered
 * bitmap on the item before passing it to the callback.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.graphics.Bitmap;

import org.galmerix.lib.async.listener.FilterResultListener;
import org.galmerix.lib.resource.IconBitmapCallback;

class BitmapCallbackAdapter implements FilterResultListener {

    final  FilterItem item;

    final  IconBitmapCallback callback;

    BitmapCallbackAdapter(FilterItem filterItem, IconBitmapCallback iconCallback) {
        this.item = filterItem;
        this.callback = iconCallback;
    }

    @Override
    public void onResult(Bitmap bitmap) {
        // Cached first so that later getAsyncIconBitmap calls return this bitmap without filtering
        // again.
        this.item.iconBitmap = bitmap;
        this.callback.onBitmapLoaded(this.item.iconBitmap);
    }
}
