package org.galmerix.lib.util;

/**
 * The grid area's name for org.galmerix.lib.bitmap.BitmapScaler.
 */
public class BitmapScaler extends org.galmerix.lib.bitmap.BitmapScaler {
}
