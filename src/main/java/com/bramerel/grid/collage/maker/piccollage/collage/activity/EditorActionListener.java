/*
 * Handles editor actions on the collage activity's text field: action id 6 releases the barrage
 * bar, restores the sticker panel and clears overlays, and any exception in those steps is
 * swallowed.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener
  implements TextView.OnEditorActionListener
{
  final CollageActivity activity;

  EditorActionListener(CollageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
  {
    if (actionId == 6) {
      try
      {
        if (this.activity.barrageBar != null) {
          this.activity.barrageBar.release();
        }
        this.activity.showStickerPanel();
        this.activity.clearOverlays();
      }
      catch (Exception e) {}
    }
    // Every action id returns true, so all editor actions are consumed, even those that change
    // nothing.
    return true;
  }
}
