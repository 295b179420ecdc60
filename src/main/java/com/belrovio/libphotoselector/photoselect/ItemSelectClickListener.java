/*
 * Forwards its bound media item to the adapter's listener through onItemClick, and does nothing
 * while that listener is null.
 */
package com.belrovio.libphotoselector.photoselect;

import android.view.View;

import org.galmerix.lib.service.BMImageMediaItem;

class ItemSelectClickListener implements View.OnClickListener {
    final PhotoGalleryAdapter adapter;
    final BMImageMediaItem item;


    ItemSelectClickListener(PhotoGalleryAdapter adapter, BMImageMediaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(item);
        }
    }
}
