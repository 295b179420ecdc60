/*
 * Receives the result of loading the user's stickers for the settings screen. A null or empty
 * list, or an error, shows the empty view. Otherwise the list is first saved to StickerCache and
 * then added to the adapter.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

import android.view.View;

import com.peltator.peltator.R;
import com.peltator.peltator.stickervertical.sticker.StickerCache;
import com.peltator.peltator.stickervertical.sticker.StickerStore;
import com.peltator.peltator.stickervertical.sticker.StickerStoreEntity;

import java.util.List;

class StickerLoadListener implements StickerStore.StickerLoadCallback {

    final StickerSettingFragment callback;
    final View rootView;
    final StickerSettingFragment.StickerAdapter adapter;

    StickerLoadListener(StickerSettingFragment callback, View rootView, StickerSettingFragment.StickerAdapter adapter) {
        this.callback = callback;
        this.rootView = rootView;
        this.adapter = adapter;
    }

    @Override
    public void onLoaded(List<StickerStoreEntity> stickers) {
        // Returns early, so in this case the cache is not written and the adapter is left as it
        // was.
        if (stickers == null || stickers.size() == 0) {
            rootView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            return;
        }
        StickerCache.getInstance().saveStickers(callback.getContext(), stickers);
        adapter.addStickers(stickers);
    }

    @Override
    public void error() {
        rootView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
    }

}
