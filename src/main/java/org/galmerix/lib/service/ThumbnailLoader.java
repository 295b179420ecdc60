package org.galmerix.lib.service;

/**
 * ServiceTracker under the name the single-photo picker uses.
 */
public class ThumbnailLoader extends ServiceTracker {

    /**
     * Private, so this name only serves for the inherited static start and stop.
     */
    private ThumbnailLoader() {
    }
}
