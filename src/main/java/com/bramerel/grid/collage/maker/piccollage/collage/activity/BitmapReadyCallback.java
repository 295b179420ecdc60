/*
 * Stores the bitmap that the template view reports as ready on the activity, then schedules
 * DrawSnapBitmapTask to run 100 ms later and draw the snap overlays onto that bitmap.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.graphics.Bitmap;
import android.os.Handler;

import com.dordetra.bcollage.view.TemplateView;

class BitmapReadyCallback
  implements TemplateView.OnBitmapReadyListener
{
  final TemplateCollageNewActivity activity;

  BitmapReadyCallback(TemplateCollageNewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onBitmapReady(Bitmap source)
  {
    this.activity.cachedBitmap = source;
    new Handler().postDelayed(new DrawSnapBitmapTask(this), 100L);
  }
}
