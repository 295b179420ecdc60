/*
 * Reports its bound media item to the adapter's listener through onItemClick on each click, and
 * skips the call when no listener is set.
 */
package com.belrovio.libphotoselector.photoselect;

import android.view.View;

import org.galmerix.lib.service.BMImageMediaItem;

class ItemPreviewClickListener implements View.OnClickListener {
    final PhotoGalleryAdapter adapter;
    final BMImageMediaItem item;


    ItemPreviewClickListener(PhotoGalleryAdapter adapter, BMImageMediaItem item) {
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
