package org.galmerix.lib.bitmaputil;

/**
 * The mag area's name for org.galmerix.lib.bitmap.BitmapScaler.
 */
public class BitmapScaler extends org.galmerix.lib.bitmap.BitmapScaler {
}
