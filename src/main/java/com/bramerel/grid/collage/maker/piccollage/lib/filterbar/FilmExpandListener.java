package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.view.View;

/**
 * Opens the Film group: closes the others, lists its filters and scrolls it into view.
 */
class FilmExpandListener implements ExpandableLayout.OnExpandableLayoutListener {

    final SquareUILidowFilterView host;

    FilmExpandListener(SquareUILidowFilterView host) {
        this.host = host;
    }

    @Override
    public void onExpand() {
        int index = this.host.groupIndexes.get("Film").intValue();
        this.host.collapseAll(index);
        this.host.prevIndex = index;
        this.host.currentGroupName = "Film";
        this.host.showGroupFilters(index);
        this.host.scrollToGroup(index);
        this.host.collapseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCollapse() {
        // A visibility of 4 is View.INVISIBLE.
        this.host.collapseView.setVisibility(View.INVISIBLE);
    }
}
