package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.view.View;

/**
 * Opens the Classic group: closes the others, lists its filters and scrolls it into view.
 */
class ClassicExpandListener implements ExpandableLayout.OnExpandableLayoutListener {

    final SquareUILidowFilterView host;

    ClassicExpandListener(SquareUILidowFilterView host) {
        this.host = host;
    }

    @Override
    public void onExpand() {
        int index = this.host.groupIndexes.get("Classic").intValue();
        this.host.collapseAll(index);
        this.host.prevIndex = index;
        this.host.currentGroupName = "Classic";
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
