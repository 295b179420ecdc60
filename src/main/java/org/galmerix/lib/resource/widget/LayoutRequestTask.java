package org.galmerix.lib.resource.widget;

/**
 * Posted while the list's scroller runs, so the next frame lays out the next scroll step.
 */
class LayoutRequestTask implements Runnable {

    final BMWBHorizontalListView listView;

    LayoutRequestTask(BMWBHorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        // This only asks for layout, so the next scroll step lands on the next frame.
        this.listView.requestLayout();
    }
}
