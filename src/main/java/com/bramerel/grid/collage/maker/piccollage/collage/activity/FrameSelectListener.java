/*
 * Handles the frame bar of the template activity. A pick copies the chosen border resource into a
 * new FrameBorderRes and applies it at once. Cancel applies currentBorder again, building it from
 * the bar's first resource when none exists yet. Open and confirm only close the bar. Each copy
 * takes the name, the four edge paths and the four corner paths.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import com.dordetra.bcollage.frame.res.FrameBorderRes;
import com.bramerel.grid.collage.maker.piccollage.square.border.TBorderRes;
import com.bramerel.grid.collage.maker.piccollage.view.widget.SquareFrameBarView;

import org.galmerix.lib.resource.BMWBRes;

class FrameSelectListener
  implements SquareFrameBarView.OnSquareFrameChangedListener
{
  final TemplateCollageNewActivity activity;

  FrameSelectListener(TemplateCollageNewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void cancel()
  {
    // With no stored border, the resource at index 0 becomes the default and is kept in
    // currentBorder, so later cancels reuse it.
    if (this.activity.currentBorder == null)
    {
      // The cast expects the frame icon manager to hold TBorderRes items; any other type throws
      // ClassCastException.
      TBorderRes res = (TBorderRes)this.activity.frameBarView.getFrameIconManager().getRes(0);
      this.activity.currentBorder = new FrameBorderRes();
      this.activity.currentBorder.setName(res.getName());
      this.activity.currentBorder.setLeftEdgePath(res.getLeftEdgePath());
      this.activity.currentBorder.setRightEdgePath(res.getRightEdgePath());
      this.activity.currentBorder.setTopEdgePath(res.getTopEdgePath());
      this.activity.currentBorder.setBottomEdgePath(res.getBottomEdgePath());
      this.activity.currentBorder.setTopLeftPath(res.getTopLeftPath());
      this.activity.currentBorder.setBottomLeftPath(res.getBottomLeftPath());
      this.activity.currentBorder.setTopRightPath(res.getTopRightPath());
      this.activity.currentBorder.setBottomRightPath(res.getBottomRightPath());
    }
    this.activity.frameBorder = this.activity.currentBorder;
    this.activity.collageView.setFrameBorder(this.activity.currentBorder);
    this.activity.clearOverlays();
    this.activity.slideInBottomPanel();
  }
  
  @Override
  public void onFrameSelected(BMWBRes res)
  {
    // Selection is cleared before the null check, so a null pick still deselects.
    this.activity.collageView.clearSelection();
    if (res == null) {
      return;
    }
    TBorderRes src = (TBorderRes)res;
    FrameBorderRes dest = new FrameBorderRes();
    
    dest.setName(src.getName());
    dest.setLeftEdgePath(src.getLeftEdgePath());
    dest.setRightEdgePath(src.getRightEdgePath());
    dest.setTopEdgePath(src.getTopEdgePath());
    dest.setBottomEdgePath(src.getBottomEdgePath());
    dest.setTopLeftPath(src.getTopLeftPath());
    dest.setBottomLeftPath(src.getBottomLeftPath());
    dest.setTopRightPath(src.getTopRightPath());
    dest.setBottomRightPath(src.getBottomRightPath());
    // The pick goes to frameBorder, not currentBorder, so a later cancel puts currentBorder back
    // in its place.
    this.activity.frameBorder = dest;
    this.activity.collageView.setFrameBorder(this.activity.frameBorder);
    // Recorded as FrameUse_ plus the resource name; for example, a resource named wood gives
    // FrameUse_wood.
    this.activity.frameName = ("FrameUse_" + res.getName());
  }
  
  /** Ok keeps the picked frame and closes the bar, as the Frame tab does. */
  @Override
  public void onConfirm()
  {
    this.activity.clearOverlays();
    this.activity.slideInBottomPanel();
  }

  @Override
  public void onOpen()
  {
    // Opening closes overlays and slides in the bottom panel exactly as confirm does.
    this.activity.clearOverlays();
    this.activity.slideInBottomPanel();
  }
}
