/*
 * Click handler for the filter tab: it logs the tab event, appends "_filter" to the activity's
 * save path, opens the filter panel and highlights the tab.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class ThemeFilterClickListener implements View.OnClickListener {
	ThemeFilterClickListener(ThemeActivity activity) {
		_activity = activity;
	}

	final ThemeActivity _activity;

	@Override
	public void onClick(View view) {
		ThemeActivity.umengBottomEvent(_activity, "filter");
		// The suffix is added on every click, so a path "p" becomes "p_filter" and then
		// "p_filter_filter".
		_activity.setSavePath(_activity.getSavePath() + "_" + "filter");
		_activity.showFilterPanel();
		_activity.selectBottomTab(_activity.filterTab);
	}
}
