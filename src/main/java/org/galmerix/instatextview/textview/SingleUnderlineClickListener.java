/*
 * Toggles the single underline style on the text view. A tap while single is active sets the style
 * to none. Any other tap applies single and selects the button.
 */
package org.galmerix.instatextview.textview;

import android.view.View;

import org.galmerix.lib.text.BMTextDrawer;

/**
 * View underlines single mode button listener
 */
class SingleUnderlineClickListener implements View.OnClickListener{
    final BM_BasicStokeView3 view;

    SingleUnderlineClickListener(final BM_BasicStokeView3 view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {

        // Both branches reset the underline buttons first, so this button's selection, written
        // afterwards, is its final state.
        if (view.textView.getTextUnderlinesStyle() == BMTextDrawer.UNDERLINES_STYLE.SINGLE) {
            view.resetUnderlineButtons();
            view.textView.setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.NONE);

            view.singleUnderlineButton.setSelected(false);
        } else {
            view.resetUnderlineButtons();
            view.textView.setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.SINGLE);
            view.singleUnderlineButton.setSelected(true);
        }
    }
}
