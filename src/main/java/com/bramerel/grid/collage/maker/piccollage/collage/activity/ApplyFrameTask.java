/*
 * Runnable that reapplies the activity's frame border at the current canvas size, when one is set,
 * and then reapplies the collage view's current rotation.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

class ApplyFrameTask
  implements Runnable
{
  final TemplateCollageNewActivity activity;

  ApplyFrameTask(TemplateCollageNewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    if (this.activity.frameBorder != null) {
      this.activity.collageView.applyFrameBorder(this.activity.frameBorder, this.activity.canvasWidth, this.activity.canvasHeight);
    }
    this.activity.collageView.setRotationDegree(this.activity.collageView.getRotaitonDegree());
  }
}
