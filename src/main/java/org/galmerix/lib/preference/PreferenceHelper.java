package org.galmerix.lib.preference;

/**
 * String preferences: the shared helper under the library's name.
 */
public class PreferenceHelper extends com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper {
}
