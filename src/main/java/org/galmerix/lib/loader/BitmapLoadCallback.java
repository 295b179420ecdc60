package org.galmerix.lib.loader;

/**
 * The thumbnail callback under the name the loader package's callers use.
 */
public interface BitmapLoadCallback extends org.galmerix.lib.bitmap.BitmapLoadCallback {
}
