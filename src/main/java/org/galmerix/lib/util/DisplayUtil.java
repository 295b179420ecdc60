package org.galmerix.lib.util;

/**
 * dp conversion: the shared {@link ScreenUtils} under another name.
 */
public class DisplayUtil extends ScreenUtils {
}
