/*
 * Style one sets icon state 1 and sends black text together with a semi-transparent near-white
 * background (alpha 0x88, about 53%).
 */
package com.bramerel.grid.collage.maker.piccollage.collage.part;

import android.graphics.Color;
import android.view.View;

class StyleOneClickListener implements View.OnClickListener {
    final BarrageBarView barrageBar;

    StyleOneClickListener(BarrageBarView barrageBar) {
        this.barrageBar = barrageBar;
    }

    /**
     * Icons are updated even when no listener is registered, so the buttons always show the chosen
     * style.
     */
    public void onClick(View view) {
        barrageBar.setTextBgPicSelect(1);
        if (barrageBar.barrageListener != null) {
            barrageBar.barrageListener.onStyleChanged(Color.BLACK, Color.parseColor("#88fdfdfd"));
        }
    }
}
