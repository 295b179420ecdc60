package org.galmerix.lib.resource;

/**
 * The square area's name for IconBitmapCallback.
 */
public interface BitmapLoadListener extends IconBitmapCallback {
}
