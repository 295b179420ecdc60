package com.bramerel.grid.collage.maker.piccollage.utils.common;

/**
 * The shared {@link org.galmerix.lib.util.ScreenUtils} under the app's common package.
 */
public class ScreenUtils extends org.galmerix.lib.util.ScreenUtils {
}
