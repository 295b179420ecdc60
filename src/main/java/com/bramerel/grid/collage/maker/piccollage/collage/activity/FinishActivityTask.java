/*
 * Runnable posted by ImageSaveCallback after a save; it shows the photo editor and then finishes
 * the collage activity.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

class FinishActivityTask
  implements Runnable
{
  final ImageSaveCallback callback;

  FinishActivityTask(ImageSaveCallback outer)
  {
    this.callback = outer;
  }
  
  @Override
  public void run()
  {
    this.callback.activity.showPhotoEditor();
    this.callback.activity.finish();
  }
}
