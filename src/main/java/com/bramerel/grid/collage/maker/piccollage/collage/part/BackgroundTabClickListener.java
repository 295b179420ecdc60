/*
 * Switches BarrageBarView to its background tab. It clears every tab through hidePanels, then
 * selects the background button and shows the background panel.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.part;

import android.view.View;

class BackgroundTabClickListener implements View.OnClickListener {
    final BarrageBarView barrageBar;

    BackgroundTabClickListener(BarrageBarView barrageBar) {
        this.barrageBar = barrageBar;
    }

    public void onClick(View view) {
        // A second click on a tab that is already selected does nothing, so the panels are not
        // hidden and shown again.
        if (!barrageBar.backgroundButton.isSelected()) {
            barrageBar.hidePanels();
            barrageBar.backgroundButton.setSelected(true);
            barrageBar.backgroundPanel.setVisibility(View.VISIBLE);
        }
    }
}
