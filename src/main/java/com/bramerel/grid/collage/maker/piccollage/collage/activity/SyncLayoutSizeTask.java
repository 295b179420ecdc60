/*
 * Resizes the drag snap view to the collage view's current size and redraws it.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.widget.FrameLayout;

class SyncLayoutSizeTask
  implements Runnable
{
  final CollageActivity activity;

  SyncLayoutSizeTask(CollageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    // The cast requires the snap view's parent to be a FrameLayout; the sizes read 0 if the
    // collage has not been laid out yet.
    FrameLayout.LayoutParams layoutParams;
    (layoutParams = (FrameLayout.LayoutParams)this.activity.dragSnapView2.getLayoutParams()).width = this.activity.collageView2.getWidth();
    layoutParams.height = this.activity.collageView2.getHeight();
    this.activity.dragSnapView2.setLayoutParams(layoutParams);
    this.activity.dragSnapView2.invalidate();
  }
}
