package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Closes the barrage panel on the Back key.
 */
class BarrageBackKeyListener
  implements View.OnKeyListener
{
  final CollageActivity activity;

  BarrageBackKeyListener(CollageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event)
  {
    // The field is shared with the Snap item's bar, so the
    // barrage bar may be absent.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      if (this.activity.barrageBar != null) {
        this.activity.barrageBar.release();
      }
      // The sticker panel comes back before the overlays are cleared.
      this.activity.showStickerPanel();
      
      this.activity.clearOverlays();
      // Returning true consumes the key, so Back does not also leave the screen.
      return true;
    }
    return false;
  }
}
