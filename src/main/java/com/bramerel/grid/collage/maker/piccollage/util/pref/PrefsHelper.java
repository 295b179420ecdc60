package com.bramerel.grid.collage.maker.piccollage.util.pref;

/**
 * The shared string preferences helper under the util.pref name, with the square editor's
 * new-feature tip flag.
 */
public class PrefsHelper extends com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper {

    /** File and key of the flag stored once the curve tool's new-feature tip has been dismissed. */
    public static final String PREF_FILE = "new_function_tip";
    /**
     * Read with the inherited getters: null means the key was never stored.
     */
    public static final String PREF_KEY = "curve_tip_seen";
}
