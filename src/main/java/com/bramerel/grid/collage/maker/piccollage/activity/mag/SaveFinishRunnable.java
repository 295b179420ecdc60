/*
 * Runs after the 1500 ms wait of a save made to exit: it hides the progress that
 * SaveResultCallback showed, then finishes the ThemeActivity.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

class SaveFinishRunnable implements Runnable {
    final SaveResultCallback saveListener;

    SaveFinishRunnable(SaveResultCallback rel) {
        this.saveListener = rel;
    }

    @Override
    public void run() {
        this.saveListener.activity.dismissProgress();
        this.saveListener.activity.finish();
    }
}
