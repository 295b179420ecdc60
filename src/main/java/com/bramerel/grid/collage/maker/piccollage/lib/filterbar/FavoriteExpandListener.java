/*
 * A group listener fixed to the "Favorite" key of the host's groupIndexes.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

/**
 * Opens the Favorite group.
 */
class FavoriteExpandListener extends GroupExpandListener {

    FavoriteExpandListener(SquareUILidowFilterView host) {
        super(host, "Favorite");
    }
}
