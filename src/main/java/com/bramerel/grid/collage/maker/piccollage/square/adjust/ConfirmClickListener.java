/*
 * Forwards a tap on the adjust bar's confirm button to AdjustListener.onConfirm, ignored while no
 * listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.adjust;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final SquareAdjustBarView adjustBar;

    ConfirmClickListener(SquareAdjustBarView adjustBar) {
        this.adjustBar = adjustBar;
    }

    @Override
    public void onClick(View view) {
        if (this.adjustBar.listener != null) {
            this.adjustBar.listener.onConfirm();
        }
    }
}
