/*
 * Runnable that turns the draw view's watermark on by calling showWaterMark(true).
 */
package com.velrara.squaremaker.mag.view;

class ShowDrawViewRunnable implements Runnable {

    final DrawView drawView;

    ShowDrawViewRunnable(DrawView view) {
        this.drawView = view;
    }

    @Override
    public void run() {
        drawView.showWaterMark(true);
    }
}
