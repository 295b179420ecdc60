package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

/**
 * Opens the Sweet group.
 */
class SweetExpandListener extends GroupExpandListener {

    /**
     * onExpand looks this name up in the host's groupIndexes, so it must be a key there.
     */
    SweetExpandListener(SquareUILidowFilterView host) {
        super(host, "Sweet");
    }
}
