package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import java.util.Observable;
import java.util.Observer;

/**
 * Asks MagDataManager for the template list again once it has parsed the server's magazines, so
 * the library shows the remote templates beside the built-in ones.
 */
class MagListObserver implements Observer {
    final MagMaterialLib activity;

    MagListObserver(MagMaterialLib magMaterialLib) {
        this.activity = magMaterialLib;
    }

    /**
     * data is unused. The cast means this observer may only be registered on MagDataManager.
     */
    @Override
    public void update(Observable observable, Object data) {
        ((MagDataManager) observable).requestMags(new MaterialLibListCallback(this.activity));
    }
}
