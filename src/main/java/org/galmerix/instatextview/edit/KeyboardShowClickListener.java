/*
 * Click handler that brings back the soft keyboard for the text view. After resetPanels it asks
 * the input method manager to show input and records the shown state. It then selects the keyboard
 * button and turns the caret on.
 */
package org.galmerix.instatextview.edit;

import android.view.View;

class KeyboardShowClickListener implements View.OnClickListener {
    final BMEditTextView3 editView;
	
	KeyboardShowClickListener(BMEditTextView3 editView) {
    	this.editView = editView;
    }

	@Override
	public void onClick(View v) {
        if ( editView.keyboardButton.isSelected()) {
            return;
        }
        
        editView.resetPanels();
        editView.inputMethodManager.showSoftInput(editView.textView, 0);                    
        // While keyboardShown is false, StyleLayoutRunnable returns at once without resizing
        // anything.
        editView.keyboardShown = true;                    
        editView.keyboardButton.setSelected( true);
        
        if ( !editView.textView.getShowCaretFlag()) {
            editView.textView.setShowCaretFlag(true);
        }
	}
}
