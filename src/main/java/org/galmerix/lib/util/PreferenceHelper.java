package org.galmerix.lib.util;

/**
 * String preferences: the shared helper under the library's name.
 */
public class PreferenceHelper extends com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper {
}
