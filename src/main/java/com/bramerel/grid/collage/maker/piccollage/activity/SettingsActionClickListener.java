/*
 * Click listener that forwards every click to the settings activity's performSettingsAction,
 * whichever view was clicked.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.view.View;

class SettingsActionClickListener implements View.OnClickListener {
	final MainSettingActivity host;

	SettingsActionClickListener(MainSettingActivity mainSettingActivity) {
		this.host = mainSettingActivity;
	}

	@Override
	public void onClick(View view) {
		this.host.performSettingsAction();
	}
}
