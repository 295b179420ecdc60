package org.galmerix.lib.resource.widget;

import android.graphics.Bitmap;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.IconBitmapCallback;

/**
 * Hands a loaded icon back to the adapter with the position its cell was bound to when the load
 * began.
 */
class IconLoadCallback implements IconBitmapCallback {
    final ResListAdapter adapter;
    final BMWBRes res;
    final ResListAdapter.ViewHolder holder;
    /**
     * Position the holder had when the load began. The adapter compares it with the holder's
     * current position to drop icons for cells rebound meanwhile.
     */
    final int position;

    IconLoadCallback(ResListAdapter adapter, BMWBRes res, ResListAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.res = res;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        this.adapter.onIconLoaded(this.res, this.holder, this.position, bitmap);
    }
}
