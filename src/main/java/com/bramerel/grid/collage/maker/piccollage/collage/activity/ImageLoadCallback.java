/*
 * Adds each sticker image loaded for StickerListener to the collage view; a failed load shows a
 * long toast.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import org.galmerix.lib.resource.BMWBImageRes;

class ImageLoadCallback
  implements BMWBImageRes.OnResImageLoadListener
{
  final StickerListener outer;

  ImageLoadCallback(StickerListener outer)
  {
    this.outer = outer;
  }
  
  @Override
  public void onImageLoadFinish(Bitmap bmp)
  {
    CollageActivity activity;
    // The sticker is added only if textInputView and the collage view's faces are both non-null;
    // otherwise the loaded bitmap is dropped silently.
    if (((activity = this.outer.activity).textInputView != null) && (activity.collageView2.getSfcView_faces() != null)) {
      this.outer.activity.collageView2.addSticker(bmp);
    }
  }
  
  @Override
  public void onImageLoadFailed()
  {
    Toast.makeText(this.outer.activity, "Resource Load faile !", Toast.LENGTH_LONG).show();
  }
}
