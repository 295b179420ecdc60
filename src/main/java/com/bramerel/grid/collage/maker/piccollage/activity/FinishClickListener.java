/*
 * Click listener that finishes the settings activity it was built with on every click; the clicked
 * view is not used.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MainSettingActivity host;

    FinishClickListener(MainSettingActivity MainSettingActivity) {
        this.host = MainSettingActivity;
    }

    @Override
    public void onClick(View view) {
        this.host.finish();
    }
}
