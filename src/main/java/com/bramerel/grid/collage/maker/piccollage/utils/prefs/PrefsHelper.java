package com.bramerel.grid.collage.maker.piccollage.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * String values in named SharedPreferences files. Every getter answers null for a key that was
 * never stored, which callers use as "not yet seen"; the get and put names are synonyms.
 */
public class PrefsHelper {

    /** The app's general preferences file. */
    public static final String PREFS_NAME = "photo_collage";

    private static SharedPreferences prefs(Context context, String file) {
        // MODE_PRIVATE keeps the file readable by this app only.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String file, String key) {
        // The null default is the contract callers rely on to mean "not yet seen".
        return prefs(context, file).getString(key, null);
    }

    public static String getValue(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static String get(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static void putString(Context context, String file, String key, String value) {
        // apply writes in the background and returns at once; a read right after still sees the
        // new value in memory.
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static void putValue(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    public static void put(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    public static void saveString(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    public static void setValue(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    /** Stores every entry of values in one edit. */
    public static void putValues(Context context, String file, Map<String, String> values) {
        // One editor for all entries, so they are stored together in a single write.
        SharedPreferences.Editor editor = prefs(context, file).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // A null value removes the key, so it reads back as null.
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
