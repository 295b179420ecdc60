package org.galmerix.lib.asset;

import org.galmerix.lib.bitmap.BitmapUtil;

/**
 * Another name for BitmapUtil's asset decoding (loadBitmap(Resources, String)).
 */
public class AssetBitmapLoader extends BitmapUtil {
}
