package org.galmerix.instafilter.filter;

import android.content.Context;

import org.galmerix.instafilter.GPUFilterHelper;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.filter.gpu.father.GPUImageFilter;

/**
 * A named look as one filter: computes the pixels of the look its type names.
 */
public class InstaFilter extends GPUImageFilter {

    private final GPUImageFilter look;

    public InstaFilter(Context context, GPUFilterType type) {
        // The look's filter is built once, here, and reused by every filterPixels call.
        this.look = GPUFilterHelper.createFilter(context, type);
    }

    @Override
    protected void filterPixels(int[] pixels, int width, int height) {
        this.look.apply(pixels, width, height);
    }
}
