/*
 * Forwards a tap on a grid cell to the fragment's select callback, along with the adapter's item
 * at that position and the tapped view; nothing happens while no callback is set.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag.photoselect;

import android.view.View;
import android.widget.AdapterView;

import org.galmerix.lib.service.BMImageMediaItem;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
  final PhotoSelectFragment fragment;

  PhotoItemClickListener(PhotoSelectFragment paramPhotoSelectFragment) {
    this.fragment = paramPhotoSelectFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView,
      View paramView,
      int paramInt,
      long paramLong) {
    if (fragment.selectCallback != null) {
      BMImageMediaItem item =
          (BMImageMediaItem) fragment.adapter.getItem(paramInt);
      fragment.selectCallback.onPhotoViewSelected(item, paramView);
    }
  }
}
