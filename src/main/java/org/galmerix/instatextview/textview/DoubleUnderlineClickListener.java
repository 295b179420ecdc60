/*
 * Toggles the double underline style on the text view. Tapping while double is active sets the
 * style to none and deselects the button. Otherwise it applies double and selects the button.
 */
package org.galmerix.instatextview.textview;

import android.view.View;

import org.galmerix.lib.text.BMTextDrawer;

/**
 * View underlines double mode button listener
 */
class DoubleUnderlineClickListener implements View.OnClickListener{
    final BM_BasicStokeView3 view;

    DoubleUnderlineClickListener(final BM_BasicStokeView3 view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {

        // In both branches the underline buttons are reset before this button's selection is
        // written, so the last write decides this button's state.
        if (view.textView.getTextUnderlinesStyle() == BMTextDrawer.UNDERLINES_STYLE.DOUBLE) {
            view.resetUnderlineButtons();

            view.textView.setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.NONE);
            view.doubleUnderlineButton.setSelected(false);
        } else {
            view.resetUnderlineButtons();
            view.textView.setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.DOUBLE);
            view.doubleUnderlineButton.setSelected(true);

        }
    }
}
