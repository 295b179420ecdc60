package com.bramerel.grid.collage.maker.piccollage.utils.display;

/**
 * The shared {@link org.galmerix.lib.util.ScreenUtils} under the app's display package.
 */
public class ScreenUtils extends org.galmerix.lib.util.ScreenUtils {
}
