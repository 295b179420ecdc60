/*
 * Routes each bottom bar item on the collage activity to the panel action it opens or toggles, and
 * records an analytics event under the Collage_Grid category with a label for each item, such as
 * layout for Template.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import com.bramerel.grid.collage.maker.piccollage.collage.part.CollageBottomBar;

class CollageBottomBarItemListener
  implements CollageBottomBar.TemplateBottomItemListener
{
  final CollageActivity activity;

  CollageBottomBarItemListener(CollageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemSelected(CollageBottomBar.TemplateBottomItem item)
  {
    // Items with no branch here fall through with no action and no event.
    if (item == CollageBottomBar.TemplateBottomItem.Template)
    {
      this.activity.showFirstOption();
      this.activity.trackEvent("Collage_Grid", "layout");
    }
    else if (item == CollageBottomBar.TemplateBottomItem.Adjust)
    {
      this.activity.showSecondOption();
      this.activity.trackEvent("Collage_Grid", "adjust");
    }
    else if (item == CollageBottomBar.TemplateBottomItem.Background)
    {
      this.activity.showThirdOption();
      this.activity.trackEvent("Collage_Grid", "background");
    }
    else if (item == CollageBottomBar.TemplateBottomItem.label)
    {
      this.activity.showLabelText();
      this.activity.trackEvent("Collage_Grid", "text");
    }
    else if (item == CollageBottomBar.TemplateBottomItem.Frame)
    {
      this.activity.toggleFrameBar();
      this.activity.trackEvent("Collage_Grid", "frame");
    }
    else if (item == CollageBottomBar.TemplateBottomItem.Sticker)
    {
      this.activity.showEffectPanel();
      this.activity.trackEvent("Collage_Grid", "sticker");
    }
    else if (item == CollageBottomBar.TemplateBottomItem.Common)
    {
      // Common is logged as popular, not common, so reports must look for that label.
      this.activity.toggleFashion();
      this.activity.trackEvent("Collage_Grid", "popular");
    }
    else if (item == CollageBottomBar.TemplateBottomItem.Barrage)
    {
      // Barrage passes false to the activity's access$5300 call, and the event is logged only
      // after that call returns.
      CollageActivity.access$5300(this.activity, false);
      this.activity.trackEvent("Collage_Grid", "barrage");
    }
  }
}
