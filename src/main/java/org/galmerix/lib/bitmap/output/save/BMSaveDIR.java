package org.galmerix.lib.bitmap.output.save;

/**
 * Where a saved picture goes. PICTURESAPPDIR is the app's own folder under the shared Pictures
 * folder.
 */
public enum BMSaveDIR {
    PICTURESAPPDIR
}
