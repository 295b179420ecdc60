/*
 * Click handler for the sticker tab: it logs the tab event, appends "_sticker" to the activity's
 * save path, opens the sticker panel and highlights the tab.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class ThemeStickerClickListener implements View.OnClickListener {
	ThemeStickerClickListener(ThemeActivity activity) {
		_activity = activity;
	}

	final ThemeActivity _activity;

	@Override
	public void onClick(View view) {
		ThemeActivity.umengBottomEvent(_activity, "sticker");
		// The suffix is added on every click, so a path "p" becomes "p_sticker" and then
		// "p_sticker_sticker".
		_activity.setSavePath(_activity.getSavePath() + "_" + "sticker");
		_activity.showStickerPanel();
		_activity.selectBottomTab(_activity.stickerTab);
	}
}
