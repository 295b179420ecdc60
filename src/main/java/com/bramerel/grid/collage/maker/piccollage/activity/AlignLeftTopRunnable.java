/*
 * Runnable that moves the host's canvas to its left side when the image is taller than wide, and
 * to its top otherwise.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

class AlignLeftTopRunnable implements Runnable {
    final SquareActivity host;

    AlignLeftTopRunnable(SquareActivity SquareActivity) {
        this.host = SquareActivity;
    }

    @Override
    public void run() {
        // A square image, with equal width and height, takes the else branch and goes to the top.
        if (this.host.imageWidth < this.host.imageHeight) {
            this.host.canvasView.setLeft();
        } else {
            this.host.canvasView.setTop();
        }
    }
}
