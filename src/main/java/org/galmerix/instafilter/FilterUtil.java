package org.galmerix.instafilter;

import android.content.Context;
import android.graphics.Bitmap;

import org.galmerix.lib.filter.gpu.GPUFilterType;

/**
 * Applies a named look on the calling thread.
 */
public class FilterUtil {

    public static Bitmap applyFilter(Context context, Bitmap source, GPUFilterType type) {
        return FilterHelper.applyFilterByType(context, source, type);
    }
}
