/*
 * Runnable posted by ImageSaveCallback; it shows the photo editor, then passes imageUri, stored in
 * onSaveDone before posting, to access$5500.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

class ShowSavedImageTask
  implements Runnable
{
  final ImageSaveCallback callback;

  ShowSavedImageTask(ImageSaveCallback outer)
  {
    this.callback = outer;
  }
  
  @Override
  public void run()
  {
    this.callback.activity.showPhotoEditor();
    CollageActivity activity = this.callback.activity;
    CollageActivity.access$5500(activity, activity.imageUri);
  }
}
