/*
 * Passes photo clicks from PhotoGalleryAdapter to the fragment's PhotoChooseListener, and drops
 * them while no listener is set.
 */
package com.belrovio.libphotoselector.photoselect;

import android.view.View;

import org.galmerix.lib.service.BMImageMediaItem;

class GalleryItemListener implements PhotoGalleryAdapter.OnPhotoClickListener {
    final PhotoGridFragment fragment;

    GalleryItemListener(PhotoGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemViewClick(View v) {
        if (fragment.chooseListener != null) {
            // The cast assumes the clicked view is a PhotoItemView2; the grid view is attached to
            // it before its item is read.
            PhotoItemView2 item = (PhotoItemView2) v;
            item.setGridView(fragment.recyclerView);
            BMImageMediaItem iim = item.getDataItem();
            fragment.chooseListener.onPhotoChosen(iim, item);
        }
    }

    @Override
    public void onItemClick(BMImageMediaItem item) {
        if (item != null && fragment.chooseListener != null) {
            // A null view is passed, so the chooser gets only the item, without a source view.
            fragment.chooseListener.onPhotoChosen(item, null);
        }
    }
}
