/*
 * The OK button runs confirmEdit, the same path as the keyboard's Done action.
 */
package org.galmerix.lib.label.edit;

import android.view.View;

class OkClickListener implements View.OnClickListener {
	OkClickListener(BMEditLabelView pBMEditLabelView) {
		this.view = pBMEditLabelView;
	}

	@Override
	public void onClick(View arg0) {
		view.confirmEdit();
	}

	final BMEditLabelView view;
}
