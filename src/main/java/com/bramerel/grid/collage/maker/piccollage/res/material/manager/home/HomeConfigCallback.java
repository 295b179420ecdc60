/*
 * Receives the home feed from RemoteConfigLoader. A loaded response is parsed into
 * HomeGroupManager and then its listener is told. A data error is ignored, so the groups from the
 * last parse stay in place.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.manager.home;

import android.content.Context;

import com.bramerel.grid.collage.maker.piccollage.res.material.store.RemoteConfigLoader;

class HomeConfigCallback implements RemoteConfigLoader.LoadCallback {
    final HomeGroupManager manager;
    final Context context;

    HomeConfigCallback(HomeGroupManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onLoaded(String response) {
        manager.parseHomeGroups(response, context);
        manager.dispatchLoaded();
    }

    @Override
    public void onDataError() {
    }
}
