/*
 * Connects RemoteConfigLoader results to MagDataManager by parsing delivered feed content with the
 * stored context.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Context;

import com.bramerel.grid.collage.maker.piccollage.res.material.store.RemoteConfigLoader;

class MaterialLoadCallback implements RemoteConfigLoader.ConfigCallback {
    final MagDataManager manager;
    final Context context;

    MaterialLoadCallback(MagDataManager magDataManager, Context context1) {
        this.manager = magDataManager;
        this.context = context1;
    }

    @Override
    public void onMaterialLoaded(String content) {
        this.manager.parseMagazines(content, this.context);
    }

    /**
     * When there is no material, nothing happens: magList keeps its previous contents and
     * observers are not notified.
     */
    @Override
    public void onNoMaterial() {

    }
}
