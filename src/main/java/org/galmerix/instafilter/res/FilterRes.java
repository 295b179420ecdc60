package org.galmerix.instafilter.res;

import org.galmerix.instafilter.effect.FilterEffect;

/**
 * A filter list item that is also a FilterEffect, so editors can keep it as the current look.
 */
public class FilterRes extends GPUFilterRes implements FilterEffect {
    /**
     * Fixed so serialized items keep reading back after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    /** The selector bars' name for release(): lets go of the source bitmap. */
    public void recycle() {
        release();
    }
}
