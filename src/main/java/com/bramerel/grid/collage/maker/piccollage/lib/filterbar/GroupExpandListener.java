/*
 * On expand, it closes the other groups and records this group's index and name as the open one.
 * It then lists the group's filters, scrolls to the group and shows the collapse button. On
 * collapse it only hides that button.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.view.View;

/**
 * Opens one filter group: closes the others, lists its filters and scrolls it into view.
 */
class GroupExpandListener implements ExpandableLayout.OnExpandableLayoutListener {

    final SquareUILidowFilterView host;
    final String groupName;

    GroupExpandListener(SquareUILidowFilterView host, String groupName) {
        this.host = host;
        this.groupName = groupName;
    }

    @Override
    public void onExpand() {
        // groupName must be a key in groupIndexes; a missing key makes intValue throw
        // NullPointerException.
        int index = this.host.groupIndexes.get(groupName).intValue();
        this.host.collapseAll(index);
        this.host.prevIndex = index;
        this.host.currentGroupName = groupName;
        this.host.showGroupFilters(index);
        this.host.scrollToGroup(index);
        this.host.collapseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCollapse() {
        this.host.collapseView.setVisibility(View.INVISIBLE);
    }
}
