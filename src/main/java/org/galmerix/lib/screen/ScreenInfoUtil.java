package org.galmerix.lib.screen;

/**
 * Screen size and dp conversion: the shared {@link org.galmerix.lib.util.ScreenUtils} under another name.
 */
public class ScreenInfoUtil extends org.galmerix.lib.util.ScreenUtils {
}
