/*
 * Shows the soft keyboard for the text view when the keyboard button is not yet selected: it
 * resets the panels, sets the shown flag, selects the button and turns the caret on.
 */
package org.galmerix.lib.text.edit;

import android.view.View;

class SoftInputClickListener implements View.OnClickListener {
    final BMEditTextView editView;

    SoftInputClickListener(BMEditTextView view) {
        this.editView = view;
    }

    @Override
    public void onClick(View v) {
        // A click while the button is already selected does nothing.
        if (!this.editView.keyboardButton.isSelected()) {
            this.editView.resetPanels();
            this.editView.inputMethodManager.showSoftInput(this.editView.textView, 0);
            this.editView.keyboardShown = true;
            this.editView.keyboardButton.setSelected(true);
            if (!this.editView.textView.isShowCaretFlag())
                this.editView.textView.setShowCaretFlag(true);
        }
    }
}
