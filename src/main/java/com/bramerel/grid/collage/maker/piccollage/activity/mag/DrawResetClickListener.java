/*
 * Click handler that turns off line drawing on the activity's mag view, when that view and its
 * draw view exist, then restores the bottom panel.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class DrawResetClickListener implements View.OnClickListener {
	DrawResetClickListener(ThemeActivity activity) {
		_activity = activity;
	}
	final ThemeActivity _activity;
	@Override
	public void onClick(View view) {
		if (_activity.magView != null && _activity.magView.getDrawView() != null) {
			_activity.magView.getDrawView().setDrawLinefalse();
		}
		_activity.resetBottomPanel();
	}
}
