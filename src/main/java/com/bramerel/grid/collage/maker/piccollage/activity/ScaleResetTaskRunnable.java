/*
 * Runnable that brings the host canvas back to a factor of 1.0 by passing 1/getSizeScale() to
 * scale().
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

class ScaleResetTaskRunnable implements Runnable {
    final SquareActivity host;

    ScaleResetTaskRunnable(SquareActivity SquareActivity) {
        this.host = SquareActivity;
    }

    @Override
    public void run() {
        this.host.canvasView.scale(1.0f / this.host.canvasView.getSizeScale());
    }
}
