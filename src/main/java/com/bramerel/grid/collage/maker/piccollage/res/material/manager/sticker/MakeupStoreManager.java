/*
 * Keeps the makeup store as a JSON array of id strings, stored through PrefsHelper under file
 * "sp_makeup_store" and key "key_makeup_store".
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker;

import android.content.Context;
import android.text.TextUtils;

import com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MakeupStoreManager {
    private static MakeupStoreManager instance;

    private MakeupStoreManager() {}

    /**
     * Creates the instance on the first call; the inner check stops a thread that waited on the
     * lock from making a second one.
     */
    public static MakeupStoreManager getInstance() {
        if (instance == null) {
            synchronized (MakeupStoreManager.class) {
                if (instance == null) {
                    instance = new MakeupStoreManager();
                }
            }
        }
        return instance;
    }

    public void saveMakeupStore(Context context, String makeupStore) {
        if (context == null) {
            return;
        }
        // Replaces the whole stored string; a null context does nothing.
        PrefsHelper.putString(context, "sp_makeup_store", "key_makeup_store", makeupStore);
    }

    public void addMakeupStore(Context c, String id) {
        if (c == null) {
            return;
        }
        String result = PrefsHelper.getString(c, "sp_makeup_store", "key_makeup_store");
        if (TextUtils.isEmpty(result)) {
            // When no array has been saved yet, the id is dropped; saveMakeupStore must run first.
            return;
        }
        try {
            JSONArray array = new JSONArray(result);
            List<String> store = new ArrayList<>();
            // The new id goes first, ahead of the stored ids. Duplicates are not checked.
            store.add(id);
            for (int i = 0; i < array.length(); i++) {
                store.add(array.getString(i));
            }
            array = new JSONArray(store);
            saveMakeupStore(c, array.toString());
        } catch (Exception e) {
        }
    }
}
