/*
 * Toggles the soft keyboard on each click and relabels the font button first: keyboard while the
 * input method manager reports active, font otherwise.
 */
package com.velrara.squaremaker.mag.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ToggleInputClickListener implements View.OnClickListener {

    final MagTextEditView editView;

    ToggleInputClickListener(MagTextEditView textEdit) {
        this.editView = textEdit;
    }

    @Override
    public void onClick(View view) {
        if (editView.inputMethodManager.isActive()) {
            editView.fontButton.setText("keyboard");
        } else {
            editView.fontButton.setText("font");
        }
        editView.inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }
}
