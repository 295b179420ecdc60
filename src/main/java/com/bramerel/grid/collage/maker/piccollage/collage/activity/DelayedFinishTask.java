/*
 * Runnable posted by ExitPromptListener that shows the photo editor and then finishes the collage
 * activity.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

class DelayedFinishTask
  implements Runnable
{
  final ExitPromptListener listener;

  DelayedFinishTask(ExitPromptListener outer)
  {
    this.listener = outer;
  }
  
  @Override
  public void run()
  {
    this.listener.activity.showPhotoEditor();
    this.listener.activity.finish();
  }
}
