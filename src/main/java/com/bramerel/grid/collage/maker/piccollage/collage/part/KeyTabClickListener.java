/*
 * Selects the key tab of BarrageBarView after clearing the other tabs, then tells the listener
 * through onKeyTabSelected.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.part;

import android.view.View;

class KeyTabClickListener implements View.OnClickListener {
    final BarrageBarView barrageBar;

    KeyTabClickListener(BarrageBarView barrageBar) {
        this.barrageBar = barrageBar;
    }

    public void onClick(View view) {
        if (!barrageBar.keyButton.isSelected()) {
            barrageBar.hidePanels();
            barrageBar.keyButton.setSelected(true);
            if (barrageBar.barrageListener != null) {
                barrageBar.barrageListener.onKeyTabSelected();
            }
        }
    }
}
