/*
 * Tap handler that opens the list panel of BMEditTextView: it clears the other panels, shows
 * listPanel, marks listButton selected and hides the text caret.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.view.View;

class ListTabClickListener implements View.OnClickListener {
    final BMEditTextView editView;

    ListTabClickListener(BMEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        // A tap while listButton is already selected does nothing.
        if (!editView.listButton.isSelected()) {
            editView.resetPanels();
            editView.listPanel.setVisibility(View.VISIBLE); //list
            editView.listButton.setSelected(true);
            if (editView.textView.getShowCaretFlag()) {
                editView.textView.setShowCaretFlag(false);
            }
        }
    }
}
