package com.bramerel.grid.collage.maker.piccollage.activity;

/**
 * The canvas is back on the kept filter after a reset: as after a pick, the result must be
 * rendered again.
 */
class ResetFilterCallback extends ApplyFilterCallback {

    /**
     * Adds nothing of its own; the reset uses the same handling as ApplyFilterCallback.
     */
    ResetFilterCallback(SquareFilterListener listener) {
        super(listener);
    }
}
