/*
 * Forwards a tap on the adjust bar's cancel button to its AdjustListener, doing nothing while no
 * listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.adjust;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SquareAdjustBarView adjustBar;

    CancelClickListener(SquareAdjustBarView adjustBar) {
        this.adjustBar = adjustBar;
    }

    @Override
    public void onClick(View view) {
        if (this.adjustBar.listener != null) {
            this.adjustBar.listener.cancel();
        }
    }
}
