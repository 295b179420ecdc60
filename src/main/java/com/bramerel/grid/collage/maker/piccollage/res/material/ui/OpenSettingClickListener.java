/*
 * Click listener that opens MaterialSettingActivity from the material library with a plain
 * startActivity, so no result comes back to the library's onActivityResult.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.content.Intent;
import android.view.View;

class OpenSettingClickListener implements View.OnClickListener {
    final MaterialLibraryActivity libraryActivity;

    OpenSettingClickListener(MaterialLibraryActivity activity) {
        libraryActivity = activity;
    }

    @Override public void onClick(View v) {
        Intent data = new Intent(libraryActivity, MaterialSettingActivity.class);
        libraryActivity.startActivity(data);
    }
}
