/*
 * Fades the photo selector's progress layout from opaque to transparent over one second and shows
 * the grid layout at once, without waiting for the fade to end.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.animation.ObjectAnimator;
import android.view.View;

class FadeOutHintTask
  implements Runnable
{
  final CollagePhotoSelector selector;

  FadeOutHintTask(CollagePhotoSelector outer)
  {
    this.selector = outer;
  }
  
  @Override
  public void run()
  {
    ObjectAnimator animator = ObjectAnimator.ofFloat(this.selector.progressLayout, "alpha", new float[] { 1.0F, 0.0F }).setDuration(1000L);
    animator.start();
    
    this.selector.gridLayout.setVisibility(View.VISIBLE);
  }
}
