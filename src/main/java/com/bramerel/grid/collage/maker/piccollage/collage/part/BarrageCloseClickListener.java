package com.bramerel.grid.collage.maker.piccollage.collage.part;

import android.view.View;

/**
 * Always clears all panels and the keyboard before telling the listener the bar closed.
 */
class BarrageCloseClickListener implements View.OnClickListener {
    final BarrageBarView barrageBar;

    BarrageCloseClickListener(BarrageBarView barrageBar) {
        this.barrageBar = barrageBar;
    }

    public void onClick(View view) {
        barrageBar.hidePanels();
        if (barrageBar.barrageListener != null) {
            barrageBar.barrageListener.onBarrageClosed();
        }
    }
}
