/*
 * Selects the new-year tab and moves the pager to page 0; the pager move is skipped while no pager
 * exists.
 */
package org.galmerix.lib.label.edit;

import android.view.View;

class NewYearClickListener implements View.OnClickListener {
	NewYearClickListener(BMListLabelView pBMListLabelView) {
		this.view = pBMListLabelView;
	}

	@Override
	public void onClick(View arg0) {
		view.clearSelection();
		view.newYearButton.setSelected(true);
		if (null != view.pager) {
			view.pager.setCurrentItem(0);
		}
	}

	final BMListLabelView view;
}
