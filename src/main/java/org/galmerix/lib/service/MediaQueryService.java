package org.galmerix.lib.service;

/**
 * Releases the shared MediaStore loader once its answer has been used.
 */
public final class MediaQueryService {

    private MediaQueryService() {
    }

    public static void release() {
        // Also clears the loader's listener, so a base-class scan still running delivers nothing.
        MediaStoreLoader.release();
    }
}
