/*
 * Click handler that takes the snap prompt off the collage frame, clears its image, hides it and
 * frees the snap bitmap.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.view.View;

class RemoveOverlayClickListener
  implements View.OnClickListener
{
  final CollageActivity activity;

  RemoveOverlayClickListener(CollageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.frameContainer.removeView(this.activity.snapPrompt);
    if (this.activity.snapPrompt != null)
    {
      this.activity.snapPrompt.setImageBitmap(null);
      this.activity.snapPrompt.setVisibility(View.INVISIBLE);
    }
    if ((this.activity.snapBitmap != null) && (!this.activity.snapBitmap.isRecycled())) {
      this.activity.snapBitmap.recycle();
    }
    // Nulled even when the bitmap was already recycled, so later checks see no bitmap.
    this.activity.snapBitmap = null;
  }
}
