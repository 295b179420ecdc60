/*
 * Click listener that closes the material settings screen by calling exitActivity on the
 * MaterialSettingActivity passed to its constructor.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.view.View;

class CloseSettingClickListener implements View.OnClickListener {
    final MaterialSettingActivity settingActivity;

    CloseSettingClickListener(MaterialSettingActivity activity) {
        settingActivity = activity;
    }

    @Override public void onClick(View v) {
        settingActivity.exitActivity();
    }
}
