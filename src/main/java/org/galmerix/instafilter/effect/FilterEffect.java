package org.galmerix.instafilter.effect;

import org.galmerix.lib.filter.gpu.GPUFilterType;

/**
 * A look that can be applied to a picture, named by its filter type.
 */
public interface FilterEffect {
    /**
     * GPUFilterHelper.createFilter turns this type into a filter.
     */
    GPUFilterType getFilterType();
}
