package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

/**
 * Opens the Lomo group.
 */
class LomoExpandListener extends GroupExpandListener {

    /**
     * onExpand looks this name up in the host's groupIndexes, so it must be a key there.
     */
    LomoExpandListener(SquareUILidowFilterView host) {
        super(host, "Lomo");
    }
}
