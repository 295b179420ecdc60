/*
 * Tap handler that opens the font panel of BMEditTextView: it clears the other panels through
 * resetPanels(), shows fontPanel, marks fontButton selected and hides the text caret.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.view.View;

// 字体
class FontTabClickListener implements View.OnClickListener {
    final BMEditTextView editView;

    FontTabClickListener(BMEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        // A tap while fontButton is already selected does nothing, so repeated taps don't reset
        // the panels.
        if (!editView.fontButton.isSelected()) {
            editView.resetPanels();
            editView.fontPanel.setVisibility(View.VISIBLE);
            editView.fontButton.setSelected(true);
            if (editView.textView.getShowCaretFlag()) {
                // 隐藏插入符
                editView.textView.setShowCaretFlag(false);
            }
        }
    }
}
