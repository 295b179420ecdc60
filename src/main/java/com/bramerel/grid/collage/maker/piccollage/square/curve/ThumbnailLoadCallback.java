/*
 * Delivers a preset preview into a list row and guards against recycled rows. The constructor tags
 * the row's image view with this callback. A result is shown only if the tag still points to this
 * callback.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.graphics.Bitmap;
import android.view.View;

import org.galmerix.lib.resource.BitmapLoadListener;

class ThumbnailLoadCallback implements BitmapLoadListener {
    final ResourceAdapter.ItemViewHolder holder;

    ThumbnailLoadCallback(ResourceAdapter.ItemViewHolder itemViewHolder) {
        this.holder = itemViewHolder;
        this.holder.thumbnail.setTag(this);
    }

    @Override
    public void onBitmapLoaded(Bitmap resultBitmap) {
        // Example: a row bound to preset A and then rebound to B before A's preview returns now
        // carries B's callback as its tag, so A's bitmap is dropped.
        if (holder.thumbnail.getTag() != this) {
            return;
        }
        holder.thumbnail.setImageBitmap(resultBitmap);
        holder.thumbnail.setVisibility(View.VISIBLE);
    }
}
