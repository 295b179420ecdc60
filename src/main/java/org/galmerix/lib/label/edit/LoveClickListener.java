/*
 * Selects the love tab and moves the pager to page 1; the pager move is skipped while no pager
 * exists.
 */
package org.galmerix.lib.label.edit;

import android.view.View;

class LoveClickListener implements View.OnClickListener {
	LoveClickListener(BMListLabelView pBMListLabelView) {
		this.view = pBMListLabelView;
	}

	@Override
	public void onClick(View arg0) {
		view.clearSelection();
		view.loveButton.setSelected(true);
		if (null != view.pager) {
			view.pager.setCurrentItem(1);
		}
	}

	final BMListLabelView view;
}
