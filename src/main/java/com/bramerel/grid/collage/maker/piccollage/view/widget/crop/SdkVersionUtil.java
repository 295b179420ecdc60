/*
 * Reports whether the device runs Android Honeycomb (API 11) or later, by comparing SDK_INT.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.crop;

import android.os.Build;

/**
 *SDK version 工具类
 *
 */
public class SdkVersionUtil {
	/**
	 * 是否为3.0(Honeycomb)及以上
	 */
	public static boolean isHoneycombOrLater(){
        return Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB;
    }
}
