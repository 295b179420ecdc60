/*
 * Handles a click on the center alignment button: it sets centered alignment on the shared text
 * view, then updates the three alignment buttons.
 */
package org.galmerix.lib.text.edit;

import android.view.View;

import org.galmerix.lib.text.draw.BMTextDrawer;

class AlignCenterClickListener implements View.OnClickListener {
    final BMBasicShadowView shadowView;

    AlignCenterClickListener(BMBasicShadowView view) {
        this.shadowView = view;
    }

    @Override
    public void onClick(View v) {
        this.shadowView.textView.setTextAlign(BMTextDrawer.TEXTALIGN.CENTER);

        // Exactly one of the three ends up selected.
        this.shadowView.alignLeftButton.setSelected(false);
        this.shadowView.alignCenterButton.setSelected(true);
        this.shadowView.alignRightButton.setSelected(false);
    }
}
