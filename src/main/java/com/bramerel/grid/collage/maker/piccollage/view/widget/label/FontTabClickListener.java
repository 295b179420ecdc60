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
        // Repeat clicks are ignored; the caret is hidden while the font panel is open.
        if (!editView.fontButton.isSelected()) {
            editView.resetTabs();
            editView.showPanel(editView.fontPanel);
            editView.fontButton.setSelected(true);
            if (editView.textFixedView.c()) {
                // 隐藏插入符
                editView.textFixedView.setShowCaretFlag(false);
            }
        }
    }
}
