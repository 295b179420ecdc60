/*
 * Receives a finished thumbnail load. When the cell knows its grid, it finds the image view tagged
 * with the loaded path and sets the bitmap only there, so a recycled cell that now shows another
 * path is left alone. Without a grid, the bitmap goes straight to the cell's own image view.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag.photoselect;

import android.graphics.Bitmap;
import android.widget.ImageView;

import org.galmerix.lib.bitmap.BitmapLoadCallback;

class ThumbLoadCallback implements BitmapLoadCallback {
  final PhotoItemGradView itemView;

  ThumbLoadCallback(PhotoItemGradView layout) {
    this.itemView = layout;
  }

  @Override
  public void onBitmapLoaded(Bitmap paramBitmap, String paramString) {
    if (itemView.gridView != null) {
      ImageView thumbView =
          (ImageView) itemView.gridView.findViewWithTag("GridViewImageView" + paramString);
      if ((paramBitmap != null) && (!paramBitmap.isRecycled()) && (thumbView != null)) {
        thumbView.setImageBitmap(paramBitmap);
      } else if (paramBitmap != null) {
        paramBitmap.isRecycled();

      }
    } else {
      itemView.thumbView.setImageBitmap(paramBitmap);
    }
  }
}
