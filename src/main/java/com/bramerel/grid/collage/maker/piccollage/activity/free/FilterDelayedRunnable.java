/*
 * Runnable that calls freeView.setup with the host activity, so callers can defer that setup by
 * posting it.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

class FilterDelayedRunnable implements Runnable {

    final TemplateFreeCollageActivityNew host;

    FilterDelayedRunnable(TemplateFreeCollageActivityNew source) {
        this.host = source;
    }

    @Override
    public void run() {
        host.freeView.setup(host);
    }

}
