/*
 * Style three sets icon state 3 and sends white text with a fully transparent background, which is
 * #00000000.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.part;

import android.graphics.Color;
import android.view.View;

class StyleThreeClickListener implements View.OnClickListener {
    final BarrageBarView barrageBar;

    StyleThreeClickListener(BarrageBarView barrageBar) {
        this.barrageBar = barrageBar;
    }

    /**
     * The icon update runs before the listener check, so it happens whether or not a listener is
     * set.
     */
    public void onClick(View view) {
        barrageBar.setTextBgPicSelect(3);
        if (barrageBar.barrageListener != null) {
            barrageBar.barrageListener.onStyleChanged(Color.WHITE, Color.parseColor("#00000000"));
        }
    }
}
