package org.galmerix.instafilter.resource;

/**
 * The filter list item under its other package name; see org.galmerix.instafilter.res.GPUFilterRes.
 */
public class GPUFilterRes extends org.galmerix.instafilter.res.GPUFilterRes {
    /**
     * Fixed so serialized items keep reading back under this name.
     */
    private static final long serialVersionUID = 1L;
}
