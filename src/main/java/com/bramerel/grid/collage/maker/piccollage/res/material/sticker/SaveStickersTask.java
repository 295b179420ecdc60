package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import org.json.JSONArray;

import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerHistory;

/**
 * Persist the order after drag
 */
class SaveStickersTask implements Runnable {
    /**
     * adapter whose fragment provides the context
     */
    final MaterialFragment.ItemAdapter adapter;
    /**
     * Store the order of stickers; will be stored in persistent file.
     */
    final JSONArray json;

    SaveStickersTask(MaterialFragment.ItemAdapter adapter, JSONArray json) {
        this.adapter = adapter;
        this.json = json;
    }
    @Override
    public void run() {
        // Serialises the JSON array captured when the task was created, so later moves need a new
        // task.
        StickerHistory.getInstance().saveStickerStore(adapter.fragment.getContext(), json.toString());
    }
}
