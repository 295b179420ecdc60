/*
 * Forwards keyboard size changes to the collage activity's barrage bar when the bar exists; the
 * visibility flag is ignored, and only the height, usable and visible values are passed.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import org.galmerix.lib.SysSnap.BMKeyboardLayout;

class KeyboardListener
  implements BMKeyboardLayout.OnKeyboardStateListener
{
  final CollageActivity activity;

  KeyboardListener(CollageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onKeyboardStateChanged(boolean keyboardVisible, int keyboardHeight, int usable, int visible)
  {
    if (this.activity.barrageBar != null) {
      this.activity.barrageBar.setPanelSizes(keyboardHeight, usable, visible);
    }
  }
}
