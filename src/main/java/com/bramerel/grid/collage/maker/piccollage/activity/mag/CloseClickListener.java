/*
 * Closes the open bottom panel through resetBottomPanel alone, without the setDrawLinefalse call
 * the other close paths make first.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ThemeActivity activity;

    CloseClickListener(ThemeActivity mag) {
        this.activity = mag;
    }

    @Override
    public void onClick(View v) {
        this.activity.resetBottomPanel();
    }
}
