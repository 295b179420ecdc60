/*
 * Selects the label tab and moves the pager to page 2; the pager move is skipped while no pager
 * exists.
 */
package org.galmerix.lib.label.edit;

import android.view.View;

class LabelClickListener implements View.OnClickListener {
	LabelClickListener(BMListLabelView pBMListLabelView) {
		this.view = pBMListLabelView;
	}

	@Override
	public void onClick(View arg0) {
		view.clearSelection();
		view.labelButton.setSelected(true);
		if (null != view.pager) {
			view.pager.setCurrentItem(2);
		}
	}

	final BMListLabelView view;
}
