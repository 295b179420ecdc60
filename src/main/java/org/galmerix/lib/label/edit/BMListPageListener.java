/*
 * Keeps the tab buttons in step with whichever page the user swipes to.
 */
package org.galmerix.lib.label.edit;

import android.support.v4.view.ViewPager;

class BMListPageListener implements ViewPager.OnPageChangeListener {
	BMListPageListener(BMListLabelView pBMListLabelView) {
		this.view = pBMListLabelView;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		view.clearSelection();
		// Positions 0, 1 and 2 map to the new-year, love and label tabs; any other position leaves
		// all three cleared.
		switch (arg0) {
		case 0:
			view.newYearButton.setSelected(true);
			break;
		case 1:
			view.loveButton.setSelected(true);
			break;
		case 2:
			view.labelButton.setSelected(true);
			break;
		default:
			break;
		}
	}
	
	final BMListLabelView view;
}
