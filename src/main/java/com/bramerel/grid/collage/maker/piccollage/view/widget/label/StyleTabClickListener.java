/*
 * Tap handler that opens the style panel of BMEditTextView: it clears the other panels, shows
 * stylePanel, marks styleButton selected and hides the text caret.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.view.View;

// 样式
class StyleTabClickListener implements View.OnClickListener {
    final BMEditTextView editView;

    StyleTabClickListener(BMEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        // A tap while styleButton is already selected does nothing.
        if (!editView.styleButton.isSelected()) {
            editView.resetPanels();
            editView.stylePanel.setVisibility(View.VISIBLE);  // 显示样式选项卡
            editView.styleButton.setSelected(true);
            if (editView.textView.getShowCaretFlag()) {
                editView.textView.setShowCaretFlag(false);  // 隐藏插入符
            }
        }
    }
}
