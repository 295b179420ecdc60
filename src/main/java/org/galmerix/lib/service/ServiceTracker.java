package org.galmerix.lib.service;

import org.galmerix.lib.bitmap.BitmapLoader;

/**
 * Counts the picker screens started; when the last one stops, the thumbnail loader drops its
 * queue and cache.
 */
public class ServiceTracker {

    private static int started = 0;

    protected ServiceTracker() {
    }

    public static synchronized void start() {
        started++;
    }

    public static synchronized void stop() {
        // Unmatched stops are ignored, so the count never drops below zero. Each such stop still
        // pauses the loader.
        if (started > 0) {
            started--;
        }
        if (started == 0) {
            BitmapLoader.getInstance().pause();
        }
    }
}
