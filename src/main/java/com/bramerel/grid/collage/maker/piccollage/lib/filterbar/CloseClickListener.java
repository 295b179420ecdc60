/*
 * Forwards a tap to the host listener's onReset, which undoes the filter; with no listener set the
 * tap does nothing.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.view.View;

/**
 * Cancel: the host undoes the filter.
 */
class CloseClickListener implements View.OnClickListener {

    final SquareUILidowFilterView host;

    CloseClickListener(SquareUILidowFilterView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (this.host.listener != null) {
            this.host.listener.onReset();
        }
    }
}
