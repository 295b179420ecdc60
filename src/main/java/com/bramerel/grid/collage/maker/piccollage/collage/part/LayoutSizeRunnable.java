/*
 * A deferred task posted by BarrageBarView.setPanelSizes. It gives the top and bottom panels the
 * same width and separate heights, using new LinearLayout.LayoutParams.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.part;

import android.widget.LinearLayout;

class LayoutSizeRunnable implements Runnable {
    final BarrageBarView barrageBar;
    final int width;
    final int topHeight;
    final int bottomHeight;

    LayoutSizeRunnable(BarrageBarView barrageBar, int paramInt1, int paramInt2, int paramInt3) {
        this.barrageBar = barrageBar;
        width = paramInt1;
        topHeight = paramInt2;
        bottomHeight = paramInt3;
    }

    /**
     * Values are in pixels. For example, (720, 300, 500) makes the top panel 720×300 and the
     * bottom panel 720×500.
     */
    public void run() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, topHeight);
        barrageBar.topPanel.setLayoutParams(params);

        params = new LinearLayout.LayoutParams(width, bottomHeight);
        barrageBar.bottomPanel.setLayoutParams(params);
    }
}
