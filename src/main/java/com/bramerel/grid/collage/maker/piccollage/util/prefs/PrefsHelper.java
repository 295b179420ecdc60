package com.bramerel.grid.collage.maker.piccollage.util.prefs;

/**
 * The shared string preferences helper under the util.prefs name.
 */
public class PrefsHelper extends com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper {
}
