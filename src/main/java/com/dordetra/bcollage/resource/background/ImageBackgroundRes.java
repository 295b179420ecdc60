package com.dordetra.bcollage.resource.background;

import org.galmerix.lib.resource.BMWBImageRes;

/**
 * A picture background (bundled or online) with its place in the background list; a download
 * that finishes late is kept only while its index is still the chosen one.
 */
public class ImageBackgroundRes extends BMWBImageRes {
    private static final long serialVersionUID = 1L;

    /**
     * The place in the background list; 0 until set.
     */
    private int bgIndex;

    public void setBgIndex(int bgIndex) {
        this.bgIndex = bgIndex;
    }

    public int getBgIndex() {
        return bgIndex;
    }

    /** The background's index, as the square editor's background list calls it. */
    public int getId() {
        // This returns the same value as getBgIndex.
        return bgIndex;
    }
}
