/*
 * Keeps a JSON array of recently used sticker names in shared preferences, with the most recent at
 * index 0. It uses that array to reorder a list of downloaded stickers so that history entries
 * come first. addStickerHistory prepends to the stored array and sortByHistory reads it back,
 * while saveStickerStore writes the raw text that both depend on.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

import android.content.Context;
import android.text.TextUtils;

import com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Sticker History
 */

public class StickerHistory {

    private static StickerHistory instance;

    private StickerHistory() {

    }

    public static StickerHistory getInstance() {
        if (instance == null) {
            synchronized (StickerHistory.class) {
                if (instance == null) {
                    instance = new StickerHistory();
                }
            }
        }
        return instance;
    }

    public void saveStickerStore(Context context, String content) {
        if (context == null) return;
        // Overwrites the stored array text exactly as given.
        PrefsHelper.putString(context, "sp_sticker_store", "key_sticker_store", content);
    }

    public void addStickerHistory(Context context, String stickerIconName) {
        if (context == null) return;
        String historyList = PrefsHelper.getString(context, "sp_sticker_store", "key_sticker_store");
        // Nothing is added until some array has been stored, because an empty stored value returns
        // early.
        if (TextUtils.isEmpty(historyList)) {
            return;
        }
        try {
            // If the stored text is not a JSON array of strings, the exception is swallowed and
            // nothing is saved.
            JSONArray arrayHistory = new JSONArray(historyList);
            List<String> items = new ArrayList<>();
            // The new name goes first, then the old entries in order; duplicates are kept, so
            // adding "a" to ["a","b"] stores ["a","a","b"].
            items.add(stickerIconName);
            for (int i = 0; i < arrayHistory.length(); i++) {
                String historyItem = arrayHistory.getString(i);
                items.add(historyItem);
            }
            JSONArray array = new JSONArray(items);
            saveStickerStore(context, array.toString());
        } catch (Exception e) {

        }
    }

    public void sortByHistory(Context context, List<StickerStoreEntity> downloadedStickers) {
        if (context == null) return;
        String historyList = PrefsHelper.getString(context, "sp_sticker_store", "key_sticker_store");
        if (TextUtils.isEmpty(historyList)) {
            return;
        }
        try {
            JSONArray arrayHistory = new JSONArray(historyList);
            // Reorders only when the history is no longer than the list, since each history index
            // i is also used as a list position.
            if (arrayHistory.length() <= downloadedStickers.size()) {
                // Walks the history from oldest to newest and swaps each match into slot i. For
                // example, with history ["b","a"] and list [a,b,c], "a" swaps slots 1 and 0 to
                // give [b,a,c], and then "b" is already at slot 0. A name absent from the list
                // leaves slot i as it is.
                for (int i = arrayHistory.length() - 1; i >= 0; i--) {
                    String historyItem = arrayHistory.getString(i);
                    for (int j = 0; j < downloadedStickers.size(); j++) {
                        if (downloadedStickers.get(j).getName().equals(historyItem)) {
                            Collections.swap(downloadedStickers, i, j);
                            break;
                        }
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
