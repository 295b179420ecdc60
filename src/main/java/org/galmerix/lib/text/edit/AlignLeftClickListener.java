/*
 * Handles a click on the left alignment button: it sets left alignment on the shared text view,
 * then updates the three alignment buttons.
 */
package org.galmerix.lib.text.edit;

import android.view.View;

import org.galmerix.lib.text.draw.BMTextDrawer;

class AlignLeftClickListener implements View.OnClickListener {
    final BMBasicShadowView shadowView;

    AlignLeftClickListener(BMBasicShadowView view) {
        this.shadowView = view;
    }

    @Override
    public void onClick(View v) {
        this.shadowView.textView.setTextAlign(BMTextDrawer.TEXTALIGN.LEFT);

        // Exactly one of the three ends up selected.
        this.shadowView.alignLeftButton.setSelected(true);
        this.shadowView.alignCenterButton.setSelected(false);
        this.shadowView.alignRightButton.setSelected(false);
    }
}
