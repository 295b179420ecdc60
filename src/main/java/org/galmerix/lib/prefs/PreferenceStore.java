package org.galmerix.lib.prefs;

/**
 * String preferences: the shared helper under the library's name.
 */
public class PreferenceStore extends com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper {
}
