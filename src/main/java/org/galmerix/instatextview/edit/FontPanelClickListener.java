/*
 * Click handler that switches the shared edit view to its font panel. It clears the other panels,
 * shows the font panel, marks the font button selected and hides the text caret.
 */
package org.galmerix.instatextview.edit;

import android.view.View;

class FontPanelClickListener implements View.OnClickListener {
    final BMEditTextView3 editView;
	
	FontPanelClickListener(BMEditTextView3 editView) {
    	this.editView = editView;
    }

	@Override
	public void onClick(View v) {
        // A click on the already selected button does nothing, so resetPanels does not run twice.
        if ( editView.fontButton.isSelected()) {
            return;
        }
        
        editView.resetPanels();
        editView.fontPanel.setVisibility(View.VISIBLE);
        editView.fontButton.setSelected( true);
        
        if ( editView.textView.getShowCaretFlag()) {                    
            editView.textView.setShowCaretFlag(false);
        }
        
	}
}
