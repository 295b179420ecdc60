package org.galmerix.lib.loader;

/**
 * The thumbnail callback under the name the photo gallery adapter uses.
 */
public interface OnBitmapLoadedListener extends org.galmerix.lib.bitmap.BitmapLoadCallback {
}
