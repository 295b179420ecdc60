package com.bramerel.grid.collage.maker.piccollage.activity;

import com.bramerel.grid.collage.maker.piccollage.res.material.manager.home.HomeGroupManager;

/**
 * Shows the home feed once the material server's answer has been parsed.
 */
class FeedLoadedListener implements HomeGroupManager.OnHomeLoadedListener {
    final HomeActivity host;

    FeedLoadedListener(HomeActivity host) {
        this.host = host;
    }

    @Override
    public void onHomeLoaded() {
        // Rebuilds the whole feed from the manager's current groups.
        host.showFeed();
    }
}
