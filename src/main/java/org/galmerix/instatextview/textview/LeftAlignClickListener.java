/*
 * Handles a tap on the left-align button. It sets the text alignment to left and selects only the
 * left button. The center and right buttons are cleared on each tap.
 */
package org.galmerix.instatextview.textview;

import android.view.View;

import org.galmerix.lib.text.BMTextDrawer;

/**
 * View align in left button listener
 */
class LeftAlignClickListener implements View.OnClickListener{
    final BM_BasicShadowView view;

    LeftAlignClickListener(final BM_BasicShadowView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        view.textView.setTextAlign(BMTextDrawer.TEXTALIGN.LEFT);
        view.alignLeftButton.setSelected(true);
        view.alignCenterButton.setSelected(false);
        view.alignRightButton.setSelected(false);
    }
}
