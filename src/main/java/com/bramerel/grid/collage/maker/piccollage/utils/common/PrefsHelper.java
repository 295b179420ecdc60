package com.bramerel.grid.collage.maker.piccollage.utils.common;

/**
 * The shared string preferences helper under the utils.common name.
 */
public class PrefsHelper extends com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper {
}
