package org.galmerix.lib.service;

/**
 * Receives a finished MediaStore scan on the main thread; null when the MediaStore could not be
 * read.
 */
public interface OnMediaLoadedListener {
    /**
     * The list shares its lists with the scan; nothing is copied.
     */
    void onMediaLoaded(MediaPhotoList mediaPhotoList);
}
