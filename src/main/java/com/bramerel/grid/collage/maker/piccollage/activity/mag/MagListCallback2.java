package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import com.velrara.squaremaker.mag.res.mag.MagRes;

import java.util.List;

class MagListCallback2 implements MagDataManager.LoadCallback {
    final MagMaterialLib activity;

    MagListCallback2(MagMaterialLib magMaterialLib) {
        this.activity = magMaterialLib;
    }

    @Override
    public void onLoaded(List<MagRes> mags) {
        this.activity.adapter.setResList(mags);
    }
}
