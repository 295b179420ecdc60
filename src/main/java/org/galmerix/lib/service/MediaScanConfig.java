package org.galmerix.lib.service;

/**
 * The MediaStore reader under the name its scanner's callers use.
 */
public class MediaScanConfig extends ImageMediaService {
}
