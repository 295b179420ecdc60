package org.galmerix.lib.resource;

/**
 * The free area's name for IconBitmapCallback.
 */
public interface OnBitmapLoadListener extends IconBitmapCallback {
}
