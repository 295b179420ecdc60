/*
 * Delivers a finished batch of bitmaps to the loader's callback. BitmapLoadTask posts it to the
 * loader's handler, so onLoaded runs on that handler's thread.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import java.util.List;

class ResultPostRunnable implements Runnable {
    final BitmapLoadTask task;
    final List bitmaps;

    ResultPostRunnable(BitmapLoadTask task, List bitmaps) {
        this.task = task;
        this.bitmaps = bitmaps;
    }

    @Override
    public void run() {
        if (task.loader.callback != null) {
            task.loader.callback.onLoaded(this.bitmaps);
        }
    }
}
