package org.galmerix.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.rennemex.loader.ImageManager;
import com.rennemex.loader.LoadCallback;
import com.rennemex.photochoose.item.StarImageMediaItem;

/**
 * Loads the thumbnails of the photo grids through ImageManager's pool and cache.
 */
public class BitmapLoader extends ImageManager {

    /**
     * The pixel format thumbnails are decoded in.
     */
    public static Bitmap.Config bitmapConfig = ImageManager.defaultConfig;

    private static BitmapLoader instance;

    protected BitmapLoader() {
    }

    public static synchronized BitmapLoader getInstance() {
        if (instance == null) {
            instance = new BitmapLoader();
        }
        return instance;
    }

    /**
     * Returns the cached thumbnail of the item, or null and calls back once it is decoded.
     * width is the decode width; limit how many requests may wait (50 when 0 or less).
     */
    public Bitmap loadBitmap(Context context, StarImageMediaItem item, int width, int limit, BitmapLoadCallback callback) {
        ImageManager.defaultConfig = bitmapConfig;
        return load(context, item, width, limit, new CallbackAdapter(callback));
    }

    /**
     * Drops the loads still waiting and the cached thumbnails, as a grid lets go of its photos or
     * the last picker stops. Loads asked for afterwards run as usual.
     */
    public void pause() {
        clearCache();
    }

    /**
     * Nothing to restart: pause leaves no loads waiting, and later ones start when asked for.
     */
    public void resume() {
    }

    /**
     * Drops the cache and every queued request.
     */
    public void clear() {
        clearCache();
    }

    static class CallbackAdapter implements LoadCallback {
        final BitmapLoadCallback callback;

        CallbackAdapter(BitmapLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onImageLoaded(Bitmap bitmap, String id) {
            if (callback != null) {
                callback.onBitmapLoaded(bitmap, id);
            }
        }
    }
}
