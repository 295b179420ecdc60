package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import com.velrara.squaremaker.mag.res.mag.MagRes;

import java.util.List;

/**
 * Hands the loaded template list to its callback on the main thread, where the lists showing it
 * may change.
 */
class MagsLoadedTask implements Runnable {
    final MagDataManager.LoadCallback callback;
    final List<MagRes> mags;

    MagsLoadedTask(MagDataManager.LoadCallback callback, List<MagRes> mags) {
        this.callback = callback;
        this.mags = mags;
    }

    @Override
    public void run() {
        // mags is passed on as it is, without a copy, so later changes to that list reach the
        // callback too.
        callback.onLoaded(mags);
    }
}
