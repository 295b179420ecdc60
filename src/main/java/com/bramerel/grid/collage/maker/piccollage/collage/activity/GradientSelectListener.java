/*
 * Applies a gradient picked in the gradient bar to the template collage's background and records
 * it as currentBackground, which the options panel saves on confirm.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import com.dordetra.bcollage.resource.background.BackgroundGradientRes;
import com.dordetra.bcollage.view.widget.gradient.GradientBarView;

import org.galmerix.lib.resource.BMWBRes;

class GradientSelectListener
  implements GradientBarView.OnGradientBgChangedListener
{
  final TemplateCollageNewActivity activity;

  GradientSelectListener(TemplateCollageNewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onGradientSelected(BMWBRes gradientBgRes)
  {
    this.activity.collageView.clearSelection();
    // The resource must be a BackgroundGradientRes; the cast throws for any other type.
    this.activity.currentBackground = ((BackgroundGradientRes)gradientBgRes);
    this.activity.collageView.setViewGradientBackground(this.activity.currentBackground.getGradientDrawable());
  }
}
