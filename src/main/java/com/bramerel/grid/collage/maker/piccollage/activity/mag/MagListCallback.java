/*
 * Passes the MagRes list from MagDataManager's load straight to ThemeActivity's bottomAdapter
 * through setItems, with no filtering here.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import com.velrara.squaremaker.mag.res.mag.MagRes;

import java.util.List;

class MagListCallback implements MagDataManager.LoadCallback {
    final ThemeActivity activity;

    MagListCallback(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<MagRes> items) {
        this.activity.bottomAdapter.setItems(items);
    }
}
