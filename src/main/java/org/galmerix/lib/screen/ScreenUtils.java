package org.galmerix.lib.screen;

/**
 * The shared {@link org.galmerix.lib.util.ScreenUtils} under this package's name.
 */
public class ScreenUtils extends org.galmerix.lib.util.ScreenUtils {
}
