/*
 * LRU bitmap cache measured in kilobytes. For example, a 100x100 ARGB_4444 bitmap has 200-byte
 * rows and counts as 19.
 */
package com.rennemex.loader;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class MemoryCache extends LruCache<String, Bitmap> {
    final ImageManager manager;

    MemoryCache(ImageManager manager, int size) {
        super(size);
        this.manager = manager;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight() / 1024;
    }
}
