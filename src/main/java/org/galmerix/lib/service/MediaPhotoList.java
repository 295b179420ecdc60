package org.galmerix.lib.service;

/**
 * The scan result as OnMediaLoadedListener receives it.
 */
public class MediaPhotoList extends ImageMediaGroup {

    public MediaPhotoList(ImageMediaGroup group) {
        // Wraps the same lists as group. Nothing is copied.
        super(group);
    }
}
