/*
 * Sends the keyboard's Done action to confirmEdit and ignores every other action. Returning false,
 * even for Done, leaves the event unconsumed, so the text view still runs its default handling.
 */
package org.galmerix.lib.label.edit;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
	EditorActionListener(BMEditLabelView pBMEditLabelView) {
		this.view = pBMEditLabelView;
	}

	@Override
	public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
		if (arg1 == EditorInfo.IME_ACTION_DONE) {
			view.confirmEdit();
		}
		return false;
	}

	final BMEditLabelView view;
}
