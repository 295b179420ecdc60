package org.galmerix.lib.service;

/**
 * Receives the result of AsyncImageMediaScanner on the main thread.
 */
public interface OnMediaScanListener {
    /**
     * result is null when the MediaStore could not be read.
     */
    void onScanFinished(MediaScanResult result);
}
