/*
 * Runnable that marks the label item of the template bottom bar as not selected, printing and
 * swallowing any exception so that it does not propagate.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import com.dordetra.bcollage.view.widget.collage.ViewTemplateBottomBar;

class SelectLabelTask
  implements Runnable
{
  final TemplateCollageNewActivity activity;

  SelectLabelTask(TemplateCollageNewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    try
    {
      this.activity.bottomBar.setInSelectorStat(ViewTemplateBottomBar.TemplateBottomItem.label, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
