/*
 * Hands a loaded magazine list to MagMaterialLib's adapter.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import com.velrara.squaremaker.mag.res.mag.MagRes;

import java.util.List;

class MaterialLibListCallback implements MagDataManager.LoadCallback {
    final MagMaterialLib activity;

    MaterialLibListCallback(MagMaterialLib magMaterialLib) {
        this.activity = magMaterialLib;
    }

    @Override
    public void onLoaded(List<MagRes> mags) {
        this.activity.adapter.setResList(mags);
    }
}
