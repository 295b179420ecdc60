package com.bramerel.grid.collage.maker.piccollage.utils.display;

/**
 * dp conversion: the shared {@link org.galmerix.lib.util.ScreenUtils} under another name.
 */
public class DensityUtil extends org.galmerix.lib.util.ScreenUtils {
}
