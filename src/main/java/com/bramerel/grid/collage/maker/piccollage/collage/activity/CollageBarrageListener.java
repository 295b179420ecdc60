/*
 * Reacts to the barrage bar on the collage activity: closing the bar releases it, restores the
 * sticker panel and snap prompt and clears overlays, while style changes are stored on the
 * activity and applied to the text input.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import com.bramerel.grid.collage.maker.piccollage.collage.part.BarrageBarView;

class CollageBarrageListener
  implements BarrageBarView.BarrageListener
{
  final CollageActivity activity;
  /**
   * Fixed at construction and passed to setEditingEnabled each time the key tab is selected.
   */
  final boolean enabled;

  CollageBarrageListener(CollageActivity activity, boolean enabled)
  {
    this.activity = activity;
    this.enabled = enabled;
  }
  
  @Override
  public void onBarrageClosed()
  {
    if (this.activity.barrageBar != null) {
      this.activity.barrageBar.release();
    }
    this.activity.showStickerPanel();
    this.activity.showSnapPrompt();
    this.activity.clearOverlays();
  }
  
  @Override
  public void onKeyTabSelected()
  {
    this.activity.setEditingEnabled(this.enabled);
  }
  
  @Override
  public void onStyleChanged(int textColor, int bgColor)
  {
    this.activity.textColor = textColor;
    this.activity.textBackgroundColor = bgColor;
    this.activity.textInput.setTextColor(textColor);
    this.activity.textInput.setBackgroundColor(bgColor);
  }
}
