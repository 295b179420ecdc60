package org.galmerix.lib.border.res;

import org.galmerix.lib.resource.BMWBImageRes;

/**
 * A border choice: an image resource that also answers a caption text.
 */
public class BMWBBorderRes extends BMWBImageRes {

    private static final long serialVersionUID = 1L;

    /** The caption shown for this border. */
    public String getText() {
        return getShowText();
    }
}
