package org.galmerix.lib.util;

/**
 * Screen size and dp conversion: the shared {@link ScreenUtils} under another name.
 */
public class ScreenInfoUtil extends ScreenUtils {
}
