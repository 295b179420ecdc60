/*
 * Handles a tap on the right-align button. It sets the text alignment to right and marks only the
 * right button selected. The left and center buttons are explicitly deselected on every tap.
 */
package org.galmerix.instatextview.textview;

import android.view.View;

import org.galmerix.lib.text.BMTextDrawer;

/**
 * View align in right button listener
 */
class RightAlignClickListener implements View.OnClickListener{
    final BM_BasicShadowView view;

    RightAlignClickListener(final BM_BasicShadowView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        view.textView.setTextAlign(BMTextDrawer.TEXTALIGN.RIGHT);
        view.alignLeftButton.setSelected(false);
        view.alignCenterButton.setSelected(false);
        view.alignRightButton.setSelected(true);
    }
}
