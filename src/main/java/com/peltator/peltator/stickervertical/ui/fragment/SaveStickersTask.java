/*
 * Runnable that stores the given sticker JSON array as a string through StickerCache, using the
 * settings fragment's context reached through the adapter, on whatever thread runs it.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

import org.json.JSONArray;

import com.peltator.peltator.stickervertical.sticker.StickerCache;

class SaveStickersTask implements Runnable {

    final StickerSettingFragment.StickerAdapter callback;
    final JSONArray stickersJson;

    SaveStickersTask(StickerSettingFragment.StickerAdapter callback, JSONArray stickersJson) {
        this.callback = callback;
        this.stickersJson = stickersJson;
    }

    @Override
    public void run() {
        StickerCache.getInstance().saveStickersJson(callback.owner.getContext(), stickersJson.toString());
    }
}
