/*
 * Toggles the dashed underline style on the text view. A tap while dashed is active turns
 * underlining off. Any other tap switches the style to dashed and marks its button selected.
 */
package org.galmerix.instatextview.textview;

import android.view.View;

import org.galmerix.lib.text.BMTextDrawer;

/**
 * View underlines dashed mode button listener
 */
class DashedUnderlineClickListener implements View.OnClickListener{

    final BM_BasicStokeView3 view;

    DashedUnderlineClickListener(final BM_BasicStokeView3 view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {

        // resetUnderlineButtons runs first in both branches, so this button's selection is written
        // after it and sets its final state.
        if (view.textView.getTextUnderlinesStyle() == BMTextDrawer.UNDERLINES_STYLE.DASHED) {
            view.resetUnderlineButtons();

            view.textView.setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.NONE);
            view.dashedUnderlineButton.setSelected(false);

        } else {
            view.resetUnderlineButtons();
            view.textView.setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.DASHED);
            view.dashedUnderlineButton.setSelected(true);

        }
    }
}
