/*
 * A single method serves both feed section kinds, since both adapters' listener interfaces declare
 * the same onItemClick signature.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import com.bramerel.grid.collage.maker.piccollage.home.HomeMaterial;
import com.bramerel.grid.collage.maker.piccollage.home.alt.HomeMaterialA;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.home.HomeItem;

/**
 * A tapped item of either kind of feed section opens its sticker group.
 */
class FeedItemClickListener implements HomeMaterial.HomeMaterialAdapter.OnItemClickListener,
        HomeMaterialA.HomeMaterialAltAdapter.OnItemClickListener {
    final HomeActivity host;

    FeedItemClickListener(HomeActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(int position, HomeItem item) {
        // The position is ignored; only the item decides which detail page opens.
        host.openStickerGroup(item);
    }
}
