/*
 * Runnable that passes the inverse of the canvas's current size scale to scale(), bringing its
 * size scale back to a factor of 1.0.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

class ResetScaleRunnable implements Runnable {
    final SquareActivity host;

    ResetScaleRunnable(SquareActivity SquareActivity) {
        this.host = SquareActivity;
    }

    @Override
    public void run() {
        this.host.canvasView.scale(1.0f / this.host.canvasView.getSizeScale());
    }
}
