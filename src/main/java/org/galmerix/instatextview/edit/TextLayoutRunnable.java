/*
 * Resizes a BMEditTextView2 while its keyboard is shown and input is active. The edit layout gets
 * width by height, and the bottom panel gets the rest of fullHeight.
 */
package org.galmerix.instatextview.edit;

import android.view.View;
import android.widget.LinearLayout;

class TextLayoutRunnable implements Runnable {
    final int width;
    final int height;
    final BMEditTextView2 editView;

    TextLayoutRunnable(BMEditTextView2 editView, int width, int height) {
        this.width = width;
        this.height = height;
        this.editView = editView;
    }

    @Override
    public void run() {
        if ( editView.inputMethodManager == null 
                || !editView.keyboardShown) {
            return;
        }

        if (!editView.inputMethodManager.isActive()) {
            return;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width,
                height);

        editView.editLayout.setLayoutParams(params);

        // height left over below the edit area for the bottom panel
        int panelHeight = editView.fullHeight - height;

        // For example, a fullHeight of 1200 and a height of 1200 give a zero panel, which is read
        // as the keyboard closing. The first run only sets layoutReady, so it never calls
        // onKeyboardHidden.
        if ( ( editView.layoutReady) && ( editView.getVisibility() == View.VISIBLE) && ( panelHeight == 0)) {
                editView.onKeyboardHidden();
        }

        if ( !editView.layoutReady) {
            editView.layoutReady = true;
        }

        params = new LinearLayout.LayoutParams(
                width,
                panelHeight);
        editView.bottomPanel.setLayoutParams(params);
    }

}
