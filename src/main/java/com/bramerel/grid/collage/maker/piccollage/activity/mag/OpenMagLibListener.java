/*
 * Opens MagMaterialLib for a result with theme_activity set to true; the pick returns to
 * ThemeActivity's onActivityResult under request code 1.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Intent;
import android.view.View;

class OpenMagLibListener implements View.OnClickListener {
    final ThemeActivity activity;

    OpenMagLibListener(ThemeActivity mag) {
        this.activity = mag;
    }

    @Override
    public void onClick(View v) {
        // 进入Mag资源下载界面
        final Intent intent = new Intent(this.activity, MagMaterialLib.class);
        intent.putExtra("theme_activity", true);
        this.activity.startActivityForResult(intent, 1);
    }
}
