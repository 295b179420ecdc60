package org.galmerix.lib.io;

/**
 * Where a template's or theme's files are read from: the app's assets or external storage.
 */
public enum BMFileLocation {
    /**
     * The spelling is kept as is; renaming the constant changes name() and what valueOf accepts.
     */
    ASSERT,
    SDCARD
}
