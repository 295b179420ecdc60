package com.bramerel.grid.collage.maker.piccollage.helper;

/**
 * The square editor's slot for a share helper that no build provides: the field is never set,
 * and the one call made on it reports that.
 */
public class PlaceHolder {

    /**
     * Always throws, whatever the state; there is no working path.
     */
    public void unsupported() {
        throw new UnsupportedOperationException("no share helper in this build");
    }
}
