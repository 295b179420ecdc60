/*
 * Handles the result of loading the downloaded stickers for a MaterialFragment. A null, empty or
 * failed load reveals the empty placeholder in the given root view; otherwise the list is put in
 * history order and handed to the adapter.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerHistory;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerManager2;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerStoreEntity;

import java.util.List;

/**
 * Called when loading finishes. Show stickers if non-empty.
 */
class StickerLoadCallback implements StickerManager2.LoadCallback {
    /**
     * Host fragment.
     */
    final MaterialFragment fragment;
    /**
     * root view for stickers.
     */
    final View view;
    /**
     * Provide callback.
     */
    final MaterialFragment.ItemAdapter adapter;

    StickerLoadCallback(MaterialFragment fragment, View view, MaterialFragment.ItemAdapter adapter) {
        this.fragment = fragment;
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void onLoaded(List<StickerStoreEntity> stickers) {
        if (stickers == null || stickers.size() == 0) {
            view.findViewById(R.id.empty).setVisibility(View.VISIBLE);
        } else {
            // Sorted in place before addItems, so the adapter receives its rows already in history
            // order.
            StickerHistory.getInstance().sortByHistory(fragment.getContext(), stickers);
            adapter.addItems(stickers);
        }
    }

    @Override
    public void error() {
        // A failure shows the same placeholder as an empty result, and nothing is added to the
        // adapter.
        view.findViewById(R.id.empty).setVisibility(View.VISIBLE);
    }
}
