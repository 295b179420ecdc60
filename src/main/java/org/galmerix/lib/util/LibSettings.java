package org.galmerix.lib.util;

/**
 * Process-wide switch for the library's optional behaviour; the Application turns it off at start.
 */
public class LibSettings {
    /**
     * Starts true and stays so until setEnabled is called.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
