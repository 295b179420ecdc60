package org.galmerix.lib.bitmap;

/**
 * Another name for BitmapUtil's asset decoding (loadBitmap(Resources, String)).
 */
public class AssetBitmapLoader extends BitmapUtil {
}
