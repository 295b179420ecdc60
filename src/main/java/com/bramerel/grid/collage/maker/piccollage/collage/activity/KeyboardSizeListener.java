/*
 * Forwards size changes from the keyboard layout to the tag bar so it can move itself for the
 * keyboard. Nothing happens when there is no tag bar, and the shown flag is not passed on.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import org.galmerix.lib.SysSnap.BMKeyboardLayout;
import org.galmerix.lib.SysSnap.BMTagNewBarView;

class KeyboardSizeListener implements BMKeyboardLayout.OnSizeChangedListener {
    final TemplateCollageNewActivity activity;

    KeyboardSizeListener(TemplateCollageNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeChanged(boolean shown, int w, int h, int oldHeight) {
        BMTagNewBarView bar = activity.tagBarView;
        
        if (bar != null) {
            bar.adjustForKeyboard(w, h, oldHeight);
        }
    }
}
