/*
 * Click handler that switches the shared edit view to its style panel. It clears the other panels
 * first, marks the style button selected and turns the caret off.
 */
package org.galmerix.instatextview.edit;

import android.view.View;

class StylePanelClickListener implements View.OnClickListener {
    final BMEditTextView3 editView;
	
	StylePanelClickListener(BMEditTextView3 editView) {
    	this.editView = editView;
    }

	@Override
	public void onClick(View v) {
        // Ignored when the style button is already selected, so resetPanels does not run again.
        if ( editView.styleButton.isSelected()) {
            return;
        }
        
        editView.resetPanels();
        editView.stylePanel.setVisibility(View.VISIBLE);
        editView.styleButton.setSelected( true);
        
        if ( editView.textView.getShowCaretFlag()) {                    
            editView.textView.setShowCaretFlag(false);
        }                
	}
}
