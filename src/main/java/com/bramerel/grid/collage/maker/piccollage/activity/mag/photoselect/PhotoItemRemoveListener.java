package com.bramerel.grid.collage.maker.piccollage.activity.mag.photoselect;

import org.galmerix.lib.service.BMImageMediaItem;

class PhotoItemRemoveListener implements PhotoItemGradView.PhotoItemListener {
  final PhotoGridAdapter adapter;

  final BMImageMediaItem item;

  final PhotoItemGradView itemView;

  PhotoItemRemoveListener(PhotoGridAdapter paramPhotoGridAdapter,
      BMImageMediaItem paramOneShotPicItem,
      PhotoItemGradView paramPhotoItemGradView) {
    this.adapter = paramPhotoGridAdapter;
    this.item = paramOneShotPicItem;
    this.itemView = paramPhotoItemGradView;
  }

  @Override
  public void onRemove() {
    // Only the first matching path is dropped, so a photo picked several times loses one count per
    // removal.
    adapter.removeSelectedId(this.item.getPath());
    if (this.adapter.selectListener != null) {
      this.adapter.selectListener.onItemSelect(this.item, this.itemView);
    }
  }
}
