/*
 * Chains filters over one pixel array in the order they were added, each seeing the previous one's
 * output.
 */
package org.galmerix.lib.filter.gpu.father;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its filters one after another on the same pixels, each with its own mix.
 */
public class GPUFilterGroup extends GPUImageFilter {

    private final List<GPUImageFilter> filters;

    public GPUFilterGroup() {
        this(null);
    }

    public GPUFilterGroup(List<GPUImageFilter> filters) {
        // The given list is kept as it is, so later changes to it change the chain.
        this.filters = filters == null ? new ArrayList<GPUImageFilter>() : filters;
    }

    public void addFilter(GPUImageFilter filter) {
        if (filter != null) {
            this.filters.add(filter);
        }
    }

    /**
     * The live list is returned, not a copy.
     */
    public List<GPUImageFilter> getFilters() {
        return this.filters;
    }

    @Override
    protected void filterPixels(int[] pixels, int width, int height) {
        for (GPUImageFilter filter : this.filters) {
            // Each member's apply blends by its own mix against the pixels the previous member
            // left.
            filter.apply(pixels, width, height);
        }
    }
}
