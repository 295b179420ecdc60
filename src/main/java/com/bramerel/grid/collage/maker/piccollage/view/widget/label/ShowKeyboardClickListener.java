/*
 * Tap handler that switches BMEditTextView to typing: it clears the panels, asks the input manager
 * to show the keyboard for textView, sets keyboardShown, selects keyboardButton and shows the
 * caret.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.view.View;

class ShowKeyboardClickListener implements View.OnClickListener {
    final BMEditTextView editView;

    ShowKeyboardClickListener(BMEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        if (!editView.keyboardButton.isSelected()) {
            editView.resetPanels();
            // inputMethodManager is used without a check, so it must be set before this tap;
            // keyboardShown is what LayoutResizeTask and ToggleEditClickListener read.
            editView.inputMethodManager.showSoftInput(editView.textView, 0);  // 显示键盘
            editView.keyboardShown = true;
            editView.keyboardButton.setSelected(true);
            if (!editView.textView.getShowCaretFlag()) {
                editView.textView.setShowCaretFlag(true);  // 显示插入符
            }
        }
    }
}
