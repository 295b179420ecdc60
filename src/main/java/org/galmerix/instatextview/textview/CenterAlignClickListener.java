/*
 * Handles a tap on the center-align button. It sets the text view's alignment to center and
 * selects only the center button. The left and right buttons are cleared on each tap, so exactly
 * one of the three stays selected.
 */
package org.galmerix.instatextview.textview;

import android.view.View;

import org.galmerix.lib.text.BMTextDrawer;

/**
 * View align at center button listener
 */
class CenterAlignClickListener implements View.OnClickListener{
    final BM_BasicShadowView view;

    CenterAlignClickListener(final BM_BasicShadowView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        view.textView.setTextAlign(BMTextDrawer.TEXTALIGN.CENTER);
        view.alignLeftButton.setSelected(false);
        view.alignCenterButton.setSelected(true);
        view.alignRightButton.setSelected(false);
    }
}
