/*
 * Toggles a right-bottom shadow on the shadow view's text view: one click turns it on, and a
 * second click on the same button turns it off.
 */
package org.galmerix.lib.text.edit;

import android.view.View;

import org.galmerix.lib.text.draw.BMTextDrawer;

class ShadowRightBottomToggle implements View.OnClickListener {
    final BMBasicShadowView shadowView;

    ShadowRightBottomToggle(BMBasicShadowView view) {
        this.shadowView = view;
    }

    @Override
    public void onClick(View v) {
        // The reset runs before the branch, so the button state set below is applied last.
        this.shadowView.resetShadowButtons();

        // Clicking while the shadow is already right-bottom switches it off; any other setting,
        // including another direction, switches it to right-bottom.
        if (this.shadowView.textView.getPaintShadowLayer() == BMTextDrawer.SHADOWALIGN.RIGHT_BOTTOM) {
            this.shadowView.textView
                    .setPaintShadowLayer(BMTextDrawer.SHADOWALIGN.NONE);
            this.shadowView.shadowRightBottomButton.setSelected(false);
        } else {
            this.shadowView.textView
                    .setPaintShadowLayer(BMTextDrawer.SHADOWALIGN.RIGHT_BOTTOM);
            this.shadowView.shadowRightBottomButton.setSelected(true);
        }
    }
}
