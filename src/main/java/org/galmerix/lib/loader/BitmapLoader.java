package org.galmerix.lib.loader;

/**
 * The thumbnail loader under the loader package's name; getInstance gives the shared one.
 */
public class BitmapLoader extends org.galmerix.lib.bitmap.BitmapLoader {

    /**
     * The private constructor means no instance of this subclass can be made from outside it.
     */
    private BitmapLoader() {
    }
}
