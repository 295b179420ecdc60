/*
 * A group listener fixed to the "Classic" key of the host's groupIndexes.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

/**
 * Opens the Classic group.
 */
class ClassicExpandListener extends GroupExpandListener {

    ClassicExpandListener(SquareUILidowFilterView host) {
        super(host, "Classic");
    }
}
