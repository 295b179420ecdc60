/*
 * Runs on a pool thread. It sorts the manager's shared magList in place by ascending sort_num. It
 * then posts MagsLoadedTask to the main thread with that same list.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;

import java.util.Collections;

class LoadMagsTask implements Runnable {
    final MagDataManager manager;
    final MagDataManager.LoadCallback callback;

    LoadMagsTask(MagDataManager magDataManager, MagDataManager.LoadCallback callback) {
        manager = magDataManager;
        this.callback = callback;
    }

    @Override
    public void run() {

        // The sort runs even when no callback is given.
        Collections.sort(manager.magList, new SortNumComparator(this));

        if (callback != null) {
            // An empty list is filled with two built-in magazines, with asset folders "1/1/" and
            // "1/2/" and photo counts "1" and "2".
            if (manager.magList.size() == 0) {
                manager.magList.add(manager.createDefaultMag("1", String.valueOf(1) + "n", "1/" + String.valueOf(1) + "/"));
                manager.magList.add(manager.createDefaultMag("2", String.valueOf(2) + "n", "1/" + String.valueOf(2) + "/"));
            }
            ThreadPoolProvider.MainThreadExecutor.getInstance().execute(new MagsLoadedTask(callback, manager.magList));
        }
    }
}
