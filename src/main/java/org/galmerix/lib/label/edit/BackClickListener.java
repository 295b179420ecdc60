/*
 * Cancels editing: hides the keyboard, then the edit view, then calls onLabelCancelled if a
 * listener is set; unlike confirmEdit, the drawer stays in the text view.
 */
package org.galmerix.lib.label.edit;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	BackClickListener(BMEditLabelView pBMEditLabelView) {
		this.view = pBMEditLabelView;
	}

	@Override
	public void onClick(View arg0) {
		view.inputMethodManager.hideSoftInputFromWindow(
				view.textView.getWindowToken(), 0);
		view.setVisibility(View.INVISIBLE);
		if (null != view.editListener) {
			view.editListener.onLabelCancelled();
		}
	}

	final BMEditLabelView view;
}
