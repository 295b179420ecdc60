/*
 * Toggles a left-top shadow on the shadow view's text view: one click turns it on, and a second
 * click on the same button turns it off.
 */
package org.galmerix.lib.text.edit;

import android.view.View;

import org.galmerix.lib.text.draw.BMTextDrawer;

class ShadowLeftTopToggle implements View.OnClickListener {
    final BMBasicShadowView shadowView;

    ShadowLeftTopToggle(BMBasicShadowView view) {
        this.shadowView = view;
    }

    @Override
    public void onClick(View v) {
        // The reset runs before the branch, so the button state set below is applied last.
        this.shadowView.resetShadowButtons();

        // Clicking while the shadow is already left-top switches it off; any other setting,
        // including another direction, switches it to left-top.
        if (this.shadowView.textView.getPaintShadowLayer() == BMTextDrawer.SHADOWALIGN.LEFT_TOP) {
            this.shadowView.shadowLeftTopButton.setSelected(false);
            this.shadowView.textView
                    .setPaintShadowLayer(BMTextDrawer.SHADOWALIGN.NONE);
        } else {
            this.shadowView.textView
                    .setPaintShadowLayer(BMTextDrawer.SHADOWALIGN.LEFT_TOP);
            this.shadowView.shadowLeftTopButton.setSelected(true);
        }
    }
}
