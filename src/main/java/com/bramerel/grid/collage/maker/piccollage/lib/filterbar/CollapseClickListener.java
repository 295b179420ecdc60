package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.view.View;

/**
 * Closes the open group so that all group icons show again.
 */
class CollapseClickListener implements View.OnClickListener {

    final SquareUILidowFilterView host;

    CollapseClickListener(SquareUILidowFilterView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The same steps as opening a group, with index 0 in place of that group's index, and
        // without listing filters.
        this.host.collapseAll(0);
        this.host.prevIndex = 0;
        this.host.scrollToGroup(0);
    }
}
