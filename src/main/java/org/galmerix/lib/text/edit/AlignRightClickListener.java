/*
 * Handles a click on the right alignment button: it sets right alignment on the shared text view,
 * then updates the three alignment buttons.
 */
package org.galmerix.lib.text.edit;

import android.view.View;

import org.galmerix.lib.text.draw.BMTextDrawer;

class AlignRightClickListener implements View.OnClickListener {
    final BMBasicShadowView shadowView;

    AlignRightClickListener(BMBasicShadowView view) {
        this.shadowView = view;
    }

    @Override
    public void onClick(View v) {
        this.shadowView.textView.setTextAlign(BMTextDrawer.TEXTALIGN.RIGHT);

        // Exactly one of the three ends up selected.
        this.shadowView.alignLeftButton.setSelected(false);
        this.shadowView.alignCenterButton.setSelected(false);
        this.shadowView.alignRightButton.setSelected(true);
    }
}
