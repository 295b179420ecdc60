/*
 * Runnable that clears its layout's isAnimating flag when the posted delay ends, so
 * ExpandToggleListener accepts clicks again.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

class ResetFlagTask implements Runnable {

    final  ExpandToggleListener toggleListener;

    ResetFlagTask(ExpandToggleListener expandToggleListener) {
        this.toggleListener = expandToggleListener;
    }

    @Override
    public void run() {
        this.toggleListener.layout.isAnimating = false;
    }
}
