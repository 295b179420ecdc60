/*
 * Drives the background options panel of the template activity. Slider and type changes apply live
 * to the collage. onConfirm copies the live scale, background, shadow and blur values into saved
 * fields, and onCancel writes those saved values back and reapplies any that differ. Both then
 * clear overlays and slide in the bottom panel.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.content.Intent;
import android.provider.MediaStore;

import com.bramerel.grid.collage.maker.piccollage.collage.toolbar.CollageFashionView;

class FashionOptionListener
  implements CollageFashionView.FashionChangeListener
{
  final TemplateCollageNewActivity activity;

  FashionOptionListener(TemplateCollageNewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onCancel()
  {
    if (this.activity.scaleFactor != this.activity.lastScale)
    {
      this.activity.scaleFactor = this.activity.lastScale;
      this.activity.setCanvasScale(this.activity.scaleFactor);
    }
    if (this.activity.previousBackground != null)
    {
      this.activity.currentBackground = this.activity.previousBackground;
      this.activity.collageView.clearSelection();
      this.activity.collageView.setViewGradientBackground(this.activity.currentBackground.getGradientDrawable());
    }
    else
    {
      // With no saved background the blur is set to 0.2, the same as a slider progress of 20.
      this.activity.applyBlur(0.2F);
    }
    if (this.activity.intensityStep != this.activity.baseProgress)
    {
      this.activity.baseProgress = this.activity.intensityStep;
      this.activity.collageView.setShadowValue(this.activity.baseProgress);
    }
    if (this.activity.blurLevel != this.activity.alphaProgress)
    {
      this.activity.alphaProgress = this.activity.blurLevel;
      // Progress is a percent, so a saved level of 35 is reapplied as 0.35.
      this.activity.applyBlur(this.activity.alphaProgress / 100.0F);
    }
    this.activity.clearOverlays();
    this.activity.slideInBottomPanel();
  }
  
  @Override
  public void onConfirm()
  {
    this.activity.lastScale = this.activity.scaleFactor;
    // A null current background keeps the earlier saved one, so a later cancel can still restore
    // it.
    if (this.activity.currentBackground != null) {
      this.activity.previousBackground = this.activity.currentBackground;
    }
    this.activity.intensityStep = this.activity.baseProgress;
    this.activity.blurLevel = this.activity.alphaProgress;
    this.activity.clearOverlays();
    this.activity.slideInBottomPanel();
  }
  
  @Override
  public void onFirstProgress(int progress)
  {
    this.activity.alphaProgress = progress;
    // Maps the slider percent to a fraction; for example, 50 becomes 0.5.
    float alpha = progress / 100.0F;
    this.activity.applyBlur(alpha);
  }
  
  @Override
  public void onSecondProgress(int progress)
  {
    this.activity.baseProgress = progress;
    this.activity.collageView.setShadowValue(this.activity.baseProgress);
  }
  
  @Override
  public void onTypeSelected(int opt)
  {
    if (opt == 0) {
      this.activity.resetShadow();
    }
    if (opt == 1)
    {
      // Chooses by the current scaleFactor: 1.0 picks 4/3, 4/3 picks 0.75, and any other value,
      // 0.75 included, picks 1.0.
      if (this.activity.scaleFactor == 1.0F) {
        this.activity.setCanvasScale(1.3333334F);
      } else if (this.activity.scaleFactor == 1.3333334F) {
        this.activity.setCanvasScale(0.75F);
      } else {
        this.activity.setCanvasScale(1.0F);
      }
    }
    else if (opt == 2)
    {
      // The gallery opens only when a blur source bitmap exists and blurInverted is set; request
      // code 3 identifies this request when its result comes back.
      if ((this.activity.blurSourceBitmap != null) && (this.activity.blurInverted))
      {
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        
        intent.setType("image/*");
        this.activity.startActivityForResult(intent, 3);
      }
      else
      {
        this.activity.refreshBlur();
      }
    }
    else if (opt == 3)
    {
      this.activity.toggleGradientBar();
    }
    else if (opt == 4)
    {
      // Flips shadowEnabled and passes the new value to the collage view.
      if (!this.activity.shadowEnabled) {
        this.activity.shadowEnabled = true;
      } else {
        this.activity.shadowEnabled = false;
      }
      this.activity.collageView.setShadow(this.activity.shadowEnabled);
    }
  }
}
