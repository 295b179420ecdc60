package store.data.prefs;

import android.content.Context;

import com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper;

/**
 * The material store's flags, kept as strings in the shared preferences helper.
 */
public class StorePrefs extends PrefsHelper {

    static final String FILE = "store_prefs";
    static final String KEY_NEW_ITEMS = "has_new_items";

    /** True once the store has recorded items the user has not opened yet. */
    public static boolean hasNewItems(Context context) {
        // The value counts as true only when it is stored as the exact string "true". A missing
        // value or any other string reads as false.
        return "true".equals(getString(context, FILE, KEY_NEW_ITEMS));
    }
}
