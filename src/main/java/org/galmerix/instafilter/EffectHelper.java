package org.galmerix.instafilter;

import android.content.Context;
import android.graphics.Bitmap;

import org.galmerix.lib.filter.cpu.CPUFilter;
import org.galmerix.lib.filter.cpu.CPUFilterType;

/**
 * Applies a CPU effect (blur, sketch, old photo...) on the calling thread.
 */
public class EffectHelper {

    /** The effect applied to the source; NOFILTER gives the source itself. */
    public static Bitmap applyEffect(Context context, Bitmap source, CPUFilterType type) {
        return CPUFilter.applyFilter(context, source, type);
    }
}
