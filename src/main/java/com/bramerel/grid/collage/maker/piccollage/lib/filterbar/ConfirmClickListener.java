package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.view.View;

/**
 * Confirm: the host keeps the chosen filter and closes the bar.
 */
class ConfirmClickListener implements View.OnClickListener {

    final SquareUILidowFilterView host;

    ConfirmClickListener(SquareUILidowFilterView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the tap has no effect.
        if (this.host.listener != null) {
            this.host.listener.onDismiss();
        }
    }
}
