package org.galmerix.lib.service;

/**
 * Clears the shared MediaStore loader once its answer has been used.
 */
public final class MediaStoreScanner {

    private MediaStoreScanner() {
    }

    public static void clear() {
        // Same as MediaQueryService.release: the shared loader is shut down and its listener
        // cleared.
        MediaStoreLoader.release();
    }
}
