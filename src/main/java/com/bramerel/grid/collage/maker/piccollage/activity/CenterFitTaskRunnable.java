/*
 * Runnable that centers the host's canvas, then picks a target scale so the current bitmap's
 * shorter side spans the canvas. It passes that target divided by the canvas's present size scale
 * to scale().
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

class CenterFitTaskRunnable implements Runnable {
    final SquareActivity host;

    CenterFitTaskRunnable(SquareActivity SquareActivity) {
        this.host = SquareActivity;
    }

    @Override
    public void run() {
        float width;
        this.host.canvasView.setCenter();
        int width2 = this.host.canvasView.getWidth();
        int height = this.host.canvasView.getHeight();
        // Portrait bitmap 500x1000 on a 1000x1000 canvas: the int divisor is 1000*500/1000 = 500,
        // giving width = 1000/500 = 2.0.
        if (this.host.currentBitmap.getWidth() < this.host.currentBitmap.getHeight()) {
            width = ((float) width2) / (height * this.host.currentBitmap.getWidth() / this.host.currentBitmap.getHeight());
        } else {
            // Landscape bitmap 1000x500 on a 1000x800 canvas: the divisor is 1000*500/1000 = 500,
            // giving 800/500 = 1.6.
            width = ((float) height) / (width2 * this.host.currentBitmap.getHeight() / this.host.currentBitmap.getWidth());
        }
        this.host.canvasView.scale(width / this.host.canvasView.getSizeScale());
    }
}
