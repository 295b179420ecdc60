/*
 * Shows the sticker grid of BarrageBarView after hidePanels, but only when the sticker tab is not
 * already selected.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.part;

import android.view.View;

class StickerTabClickListener implements View.OnClickListener {
    final BarrageBarView barrageBar;

    StickerTabClickListener(BarrageBarView barrageBar) {
        this.barrageBar = barrageBar;
    }

    public void onClick(View view) {
        if (!barrageBar.stickerButton.isSelected()) {
            barrageBar.hidePanels();
            barrageBar.stickerButton.setSelected(true);
            barrageBar.gridView.setVisibility(View.VISIBLE);
        }
    }
}
