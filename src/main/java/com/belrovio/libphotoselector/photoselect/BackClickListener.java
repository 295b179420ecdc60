/*
 * Forwards back-button clicks to the activity's chooseBar.onBackClick and keeps no state of its
 * own.
 */
package com.belrovio.libphotoselector.photoselect;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PhotoSelectActivity outer;

    BackClickListener(PhotoSelectActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View view) {
        this.outer.chooseBar.onBackClick();
    }
}
