/*
 * Toggles a bottom shadow on the shadow view's text view: one click turns it on, and a second
 * click on the same button turns it off.
 */
package org.galmerix.lib.text.edit;

import android.view.View;

import org.galmerix.lib.text.draw.BMTextDrawer;

class ShadowBottomToggle implements View.OnClickListener {
    final BMBasicShadowView shadowView;

    ShadowBottomToggle(BMBasicShadowView view) {
        this.shadowView = view;
    }

    @Override
    public void onClick(View v) {
        // The reset runs before the branch, so the button state set below is applied last.
        this.shadowView.resetShadowButtons();

        // Clicking while the shadow is already bottom switches it off; any other setting,
        // including another direction, switches it to bottom.
        if (this.shadowView.textView.getPaintShadowLayer() == BMTextDrawer.SHADOWALIGN.BOTTOM) {
            this.shadowView.textView
                    .setPaintShadowLayer(BMTextDrawer.SHADOWALIGN.NONE);
            this.shadowView.shadowBottomButton.setSelected(false);
        } else {
            this.shadowView.textView
                    .setPaintShadowLayer(BMTextDrawer.SHADOWALIGN.BOTTOM);
            this.shadowView.shadowBottomButton.setSelected(true);
        }
    }
}
