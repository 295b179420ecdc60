package com.bramerel.grid.collage.maker.piccollage.dialog;

/**
 * The grid editor's slot for a share task that no build provides: the field is never set, and
 * the one call made on it reports that.
 */
public class Placeholder {

    /**
     * Always throws, whatever the state; there is no working path.
     */
    public void unsupported() {
        throw new UnsupportedOperationException("no share task in this build");
    }
}
