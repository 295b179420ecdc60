/*
 * Toggles the top shadow on the text view. Tapping while the shadow is at top removes it and
 * deselects the button. Otherwise it places the shadow at top and selects the button.
 */
package org.galmerix.instatextview.textview;

import android.view.View;

import org.galmerix.lib.text.BMTextDrawer;

/**
 * View shadow at top button listener
 */
class ShadowTopClickListener implements View.OnClickListener{
    final BM_BasicShadowView view;

    ShadowTopClickListener(final BM_BasicShadowView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {

        // The shadow buttons are reset before either branch, so this button's selection is written
        // last.
        view.resetShadowButtons();

        if (view.textView.getPaintShadowLayer() == BMTextDrawer.SHADOWALIGN.TOP) {
            view.textView.setPaintShadowLayer(BMTextDrawer.SHADOWALIGN.NONE);
            view.shadowTopButton.setSelected(false);
        } else {
            view.textView.setPaintShadowLayer(BMTextDrawer.SHADOWALIGN.TOP);
            view.shadowTopButton.setSelected(true);
        }
    }
}
