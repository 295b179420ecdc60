/*
 * Runnable that moves the host's canvas to its right side for a portrait image, and to its bottom
 * for a landscape or square one.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

class AlignRightBottomTaskRunnable implements Runnable {
    final SquareActivity host;

    AlignRightBottomTaskRunnable(SquareActivity SquareActivity) {
        this.host = SquareActivity;
    }

    @Override
    public void run() {
        // Equal width and height fail this test, so a square image aligns to the bottom.
        if (this.host.imageWidth < this.host.imageHeight) {
            this.host.canvasView.setRight();
        } else {
            this.host.canvasView.setBottom();
        }
    }
}
