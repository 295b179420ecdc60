/*
 * Run on the handler's thread after LoadBitmapsTask posts it; it reads the listener when it runs,
 * so a listener cleared before then receives nothing.
 */
package com.galdato.libfreecollage.loader;

import java.util.List;

/**
 * Passes the loaded bitmaps to the loader's listener
 */
class DeliverBitmapsTask implements Runnable {
    final LoadBitmapsTask task;
    final List bitmaps;

    DeliverBitmapsTask(LoadBitmapsTask task, List bitmaps) {
        this.task = task;
        this.bitmaps = bitmaps;
    }

    @Override
    public void run() {
        if (task.loader.listener != null) {
            task.loader.listener.onBitmapsLoaded(bitmaps);
        }
    }
}
