/*
 * Receives the result of an asynchronous resource image load for the template activity: a loaded
 * bitmap is added to the collage view, and a failed load shows a long toast instead.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.view.View;
import android.graphics.Bitmap;
import android.widget.Toast;

import org.galmerix.lib.resource.BMWBImageRes;

class BackgroundImageCallback
  implements BMWBImageRes.OnResImageLoadListener
{
  final TemplateCollageNewActivity activity;

  BackgroundImageCallback(TemplateCollageNewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onImageLoadFailed()
  {
    Toast.makeText(this.activity, "Resource Load faile !", Toast.LENGTH_LONG).show();
  }
  
  @Override
  public void onImageLoadFinish(Bitmap bmp)
  {
    this.activity.collageView.addBitmap(bmp);
  }
}
