/*
 * Click listener that closes the material library through finishWithResult, so the library sets
 * its result code before it finishes.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.view.View;

class CloseLibraryClickListener implements View.OnClickListener {
    final MaterialLibraryActivity libraryActivity;

    CloseLibraryClickListener(MaterialLibraryActivity activity) {
        libraryActivity = activity;
    }

    @Override public void onClick(View v) {
        libraryActivity.finishWithResult();
    }
}
