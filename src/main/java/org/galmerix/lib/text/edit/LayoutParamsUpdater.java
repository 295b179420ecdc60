/*
 * Resizes the edit layout to the given width and height while the soft keyboard is shown and
 * active, and gives the bottom panel whatever is left of the full height.
 */
package org.galmerix.lib.text.edit;

import android.view.View;
import android.widget.LinearLayout;

class LayoutParamsUpdater implements Runnable {
    final BMEditTextView editView;
    final int height;
    final int width;

    LayoutParamsUpdater(BMEditTextView view, int width, int height) {
        this.editView = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Nothing happens unless the input method manager exists, the shown flag is set and an
        // input method is active.
        if ((this.editView.inputMethodManager != null)
                && (this.editView.keyboardShown)
                && (this.editView.inputMethodManager.isActive())) {
            LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
                    this.width, this.height);

            this.editView.editLayout.setLayoutParams(localLayoutParams);
            // height left below the edit area
            int remainingHeight = this.editView.fullHeight - this.height;
            // A remaining height of zero means the edit area takes the full height; after the
            // first pass and while visible, that is handled as the keyboard being hidden.
            if ((this.editView.layoutReady)
                    && (this.editView.getVisibility() == View.VISIBLE)
                    && (remainingHeight == 0))
                this.editView.onKeyboardHidden();

            if (!this.editView.layoutReady)
                this.editView.layoutReady = true;
            // For example, a full height of 1200 and an edit height of 800 leave 400 for the
            // bottom panel.
            localLayoutParams = new LinearLayout.LayoutParams(this.width, remainingHeight);
            this.editView.bottomPanel.setLayoutParams(localLayoutParams);
        }
    }
}
