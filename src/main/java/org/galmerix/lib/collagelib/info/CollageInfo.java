package org.galmerix.lib.collagelib.info;

/**
 * The collage template under the name some callers import; see
 * {@link org.galmerix.lib.collagelib.resource.CollageResource}.
 */
public class CollageInfo extends org.galmerix.lib.collagelib.resource.CollageResource {
    /**
     * Fixed so serialized copies still load after this class changes.
     */
    private static final long serialVersionUID = 1L;
}
