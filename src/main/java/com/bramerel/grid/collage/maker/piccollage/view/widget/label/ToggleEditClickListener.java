/*
 * Tap handler for BMEditTextView that either leaves typing mode or ends the edit.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.view.View;

class ToggleEditClickListener implements View.OnClickListener {
    final BMEditTextView editView;

    ToggleEditClickListener(BMEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        // While typing with keyboardButton selected, the tap resets the panels and forwards a
        // click to fallbackButton; otherwise it finishes editing with textView's current drawer.
        if (editView.keyboardShown && editView.keyboardButton.isSelected()) {
            editView.resetPanels();
            editView.fallbackButton.performClick();
        } else {  // 完成编辑
            editView.finishEditing(editView.textView.getTextDrawer());
        }
    }
}
