/*
 * Bundles a context, a media item and a callback for one thumbnail load. Two requests are equal
 * when their items' paths match with case ignored. ImageManager relies on this to drop duplicate
 * paths from pending and to skip paths already in running.
 */
package com.rennemex.loader;

import android.content.ContentResolver;
import android.content.Context;

import com.rennemex.callback.Releasable;
import com.rennemex.photochoose.item.StarImageMediaItem;

public class ImageRequest implements Releasable {

    private Context context;
    private StarImageMediaItem item;
    private LoadCallback callback = null;

    public ImageRequest(Context context, StarImageMediaItem item,
                        LoadCallback callback) {
        this.callback = callback;
        this.item = item;
        this.context = context;
    }

    /**
     * @return the callback
     */
    public LoadCallback getCallback() {
        return callback;
    }

    public String getFilePath() {
        // Queries through the content resolver on every call; the result is not kept.
        ContentResolver resolver = context.getContentResolver();
        return this.item.queryFilePath(resolver, this.item.getPath());
    }

    /**
     * @return the context
     */
    public Context getContext() {
        return context;
    }

    /**
     * @return the item
     */
    public StarImageMediaItem getItem() {
        return item;
    }

    /**
     * The item's path also serves as the id passed to LoadCallback.
     */
    public String getItemId() {
        return this.item.getPath();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        Class type = o.getClass();
        // Requires the exact class, so an instance of a subclass never equals an ImageRequest.
        if (ImageRequest.class != type) {
            return false;
        }
        ImageRequest other = (ImageRequest) o;
        return this.item.getPath().equalsIgnoreCase(other.getItem().getPath());
    }

    @Override
    public String toString() {
        return "BMImageRequest BMImageMediaItem.ImgId=" + this.item.getPath();
    }
}
