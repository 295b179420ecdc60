package com.bramerel.grid.collage.maker.piccollage.activity.mag.photoselect;

import android.view.View;

class SelectDecreaseClickListener implements View.OnClickListener {
  final PhotoItemGradView itemView;

  SelectDecreaseClickListener(PhotoItemGradView paramPhotoItemGradView) {
    this.itemView = paramPhotoItemGradView;
  }

  @Override
  public void onClick(View paramView) {
    // Only acts while the count is positive; the listener then removes one occurrence of the path
    // from the adapter.
    if (this.itemView.selectedNum > 0) {
      PhotoItemGradView localPhotoItemGradView = this.itemView;
      localPhotoItemGradView.selectedNum -= 1;
      if (this.itemView.selectedNum == 0) {
        this.itemView.setSelectBgVisible(0);

      } else {
        this.itemView.setSelectBgVisible(this.itemView.selectedNum);
      }
      if (this.itemView.listener != null) {
        this.itemView.listener.onRemove();
      }
    }
  }
}
