package org.galmerix.lib.resource.widget;

import android.database.DataSetObserver;

/**
 * Passes adapter change events to the list: a change keeps the scroll position and rebuilds the
 * item views, an invalidation starts over.
 */
class ListDataObserver extends DataSetObserver {

    final BMWBHorizontalListView listView;

    ListDataObserver(BMWBHorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        // Keeps the scroll position; the next layout rebuilds item views from the changed data.
        this.listView.dataChanged = true;
        this.listView.dataNotified = false;
        // Drops any gesture in progress so it cannot act on items that moved.
        this.listView.resetTouchState();
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        this.listView.dataNotified = false;
        this.listView.resetTouchState();
        // Invalidated data leaves nothing to keep, so the list starts over.
        this.listView.reset();
        this.listView.invalidate();
        this.listView.requestLayout();
    }
}
