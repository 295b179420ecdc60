/*
 * Runnable that moves the host's canvas to its left side for a portrait image, and to its top for
 * a landscape or square one.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

class AlignLeftTopTaskRunnable implements Runnable {
    final SquareActivity host;

    AlignLeftTopTaskRunnable(SquareActivity SquareActivity) {
        this.host = SquareActivity;
    }

    @Override
    public void run() {
        // Equal width and height fail this test, so a square image aligns to the top.
        if (this.host.imageWidth < this.host.imageHeight) {
            this.host.canvasView.setLeft();
        } else {
            this.host.canvasView.setTop();
        }
    }
}
