package org.galmerix.lib.collagelib.template;

import org.galmerix.lib.collagelib.resource.CollageResource;

/**
 * The collage template under the name the template catalog uses; see {@link CollageResource}.
 */
public class CollageTemplateRes extends CollageResource {
    /**
     * Fixed so serialized copies still load after this class changes.
     */
    private static final long serialVersionUID = 1L;
}
