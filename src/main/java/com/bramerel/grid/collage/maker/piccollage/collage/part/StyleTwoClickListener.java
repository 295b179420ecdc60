/*
 * Style two sets icon state 2 and sends white text with a semi-transparent black background (alpha
 * 0x88, about 53%).
 */
package com.bramerel.grid.collage.maker.piccollage.collage.part;

import android.graphics.Color;
import android.view.View;

class StyleTwoClickListener implements View.OnClickListener {
    final BarrageBarView barrageBar;

    StyleTwoClickListener(BarrageBarView barrageBar) {
        this.barrageBar = barrageBar;
    }

    /**
     * The icon update runs before the listener check, so it happens whether or not a listener is
     * set.
     */
    public void onClick(View view) {
        barrageBar.setTextBgPicSelect(2);
        if (barrageBar.barrageListener != null) {
            barrageBar.barrageListener.onStyleChanged(Color.WHITE, Color.parseColor("#88000000"));
        }
    }
}
