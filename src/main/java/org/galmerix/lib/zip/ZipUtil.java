package org.galmerix.lib.zip;

/**
 * The archive extraction of {@link ZipUtils} under another name.
 */
public class ZipUtil extends ZipUtils {
}
