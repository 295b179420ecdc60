/*
 * A group listener fixed to the "Film" key of the host's groupIndexes.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

/**
 * Opens the Film group.
 */
class FilmExpandListener extends GroupExpandListener {

    FilmExpandListener(SquareUILidowFilterView host) {
        super(host, "Film");
    }
}
