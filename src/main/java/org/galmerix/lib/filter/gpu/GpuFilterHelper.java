package org.galmerix.lib.filter.gpu;

import android.graphics.Bitmap;

import org.galmerix.lib.filter.gpu.father.GPUImageFilter;

/**
 * Runs a filter over a bitmap on the calling thread.
 */
public class GpuFilterHelper {

    /** A new bitmap with the filter applied; the source is left as it is. */
    public static Bitmap applyFilter(Bitmap source, GPUImageFilter filter) {
        if (filter == null) {
            // Copies even with no filter, so the result can be recycled, as GPUImageView does,
            // without touching the source.
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }
        return filter.filter(source);
    }
}
