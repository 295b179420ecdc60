package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerGroupCache;

/**
 * The download button of a store group's page: hands the host the store group of that name.
 */
class StoreGroupClickListener implements View.OnClickListener {
    final VerStickerView view;
    final String name;

    StoreGroupClickListener(VerStickerView view, String name) {
        this.view = view;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        openStoreGroup(view, name);
    }

    /** Tells the listener about the recommended store group named name; nothing if none is. */
    static void openStoreGroup(VerStickerView view, String name) {
        // Without a host listener there is no one to hand the group to, so the cache is not
        // searched.
        if (view.listener == null) {
            return;
        }
        // Matches by name among the recommended groups only; the first match wins and no match
        // does nothing.
        for (StickerGroup group : StickerGroupCache.getInstance().getRecommendGroups()) {
            if (group.getName().equals(name)) {
                view.listener.onGroupSelected(group);
                return;
            }
        }
    }
}
