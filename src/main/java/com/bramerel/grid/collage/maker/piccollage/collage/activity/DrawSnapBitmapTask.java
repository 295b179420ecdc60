/*
 * Draws the drag snap view's content into the activity's cached bitmap, then shows that bitmap as
 * the preview and closes the progress dialog.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.graphics.Canvas;

class DrawSnapBitmapTask
  implements Runnable
{
  final BitmapReadyCallback callback;

  DrawSnapBitmapTask(BitmapReadyCallback outer)
  {
    this.callback = outer;
  }
  
  @Override
  public void run()
  {
    // Canvas(Bitmap) throws on an immutable bitmap, so cachedBitmap must be mutable.
    Canvas canvas = new Canvas(this.callback.activity.cachedBitmap);
    if (this.callback.activity.dragSnapView != null) {
      this.callback.activity.dragSnapView.drawTo(canvas);
    }
    this.callback.activity.setPreviewBitmap(this.callback.activity.cachedBitmap);
    TemplateCollageNewActivity.closeProgressDialog(this.callback.activity);
  }
}
