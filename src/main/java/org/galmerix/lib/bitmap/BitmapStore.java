package org.galmerix.lib.bitmap;

import android.graphics.Bitmap;

/**
 * Static holders for two bitmaps.
 */

public class BitmapStore {
	/**
	 * Process-wide static slots; any caller can overwrite or read them, and they stay null until
	 * assigned.
	 */
	public static Bitmap firstBitmap;

	/**
	 * Second slot, shared and unsynchronized like the first.
	 */
	public static Bitmap secondBitmap;
}
