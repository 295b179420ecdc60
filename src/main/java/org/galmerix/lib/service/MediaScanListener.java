package org.galmerix.lib.service;

/**
 * Receives the result of ImageMediaScanner on the main thread.
 */
public interface MediaScanListener {
    /**
     * result is null when the MediaStore could not be read.
     */
    void onMediaScanned(MediaScanResult result);
}
