package org.galmerix.instafilter.resource;

/**
 * A filter item as the free-collage filter bar hands it out.
 */
public class InstaFilterRes extends FilterRes {
    /**
     * Fixed so serialized items of this kind keep reading back.
     */
    private static final long serialVersionUID = 1L;
}
