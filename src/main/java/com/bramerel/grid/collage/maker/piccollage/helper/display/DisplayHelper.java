package com.bramerel.grid.collage.maker.piccollage.helper.display;

/**
 * Screen size: the shared {@link org.galmerix.lib.util.ScreenUtils} under another name.
 */
public class DisplayHelper extends org.galmerix.lib.util.ScreenUtils {
}
