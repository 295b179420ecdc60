/*
 * A group listener fixed to the "B&W" key of the host's groupIndexes.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

/**
 * Opens the B&W group.
 */
class BwExpandListener extends GroupExpandListener {

    BwExpandListener(SquareUILidowFilterView host) {
        super(host, "B&W");
    }
}
