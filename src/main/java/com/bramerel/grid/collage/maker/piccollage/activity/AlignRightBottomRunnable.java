/*
 * Runnable that moves the host's canvas to its right side when the image is taller than wide, and
 * to its bottom otherwise.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

class AlignRightBottomRunnable implements Runnable {
    final SquareActivity host;

    AlignRightBottomRunnable(SquareActivity SquareActivity) {
        this.host = SquareActivity;
    }

    @Override
    public void run() {
        // A square image, with equal width and height, takes the else branch and goes to the
        // bottom.
        if (this.host.imageWidth < this.host.imageHeight) {
            this.host.canvasView.setRight();
        } else {
            this.host.canvasView.setBottom();
        }
    }
}
