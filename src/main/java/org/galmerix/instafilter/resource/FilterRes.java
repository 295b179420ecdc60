package org.galmerix.instafilter.resource;

/**
 * The filter item under its other package name; see org.galmerix.instafilter.res.FilterRes.
 */
public class FilterRes extends org.galmerix.instafilter.res.FilterRes {
    /**
     * Fixed so serialized items keep reading back under this name.
     */
    private static final long serialVersionUID = 1L;
}
