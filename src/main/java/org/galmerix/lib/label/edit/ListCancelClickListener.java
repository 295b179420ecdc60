/*
 * The panel's back button does not hide the panel; it only asks the listener to refresh, and does
 * nothing when no listener is set.
 */
package org.galmerix.lib.label.edit;

import android.view.View;

class ListCancelClickListener implements View.OnClickListener {
	ListCancelClickListener(BMListLabelView pBMListLabelView) {
		this.view = pBMListLabelView;
	}

	@Override
	public void onClick(View arg0) {
		if (null != view.listener) {
			view.listener.onListRefresh();
		}
	}

	final BMListLabelView view;
}
