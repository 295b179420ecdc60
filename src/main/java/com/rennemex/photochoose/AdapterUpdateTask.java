/*
 * Runnable that replaces the owning fragment's grid adapter items and tells the grid to redraw;
 * refreshItems posts it so it runs after the adapter was cleared.
 */
package com.rennemex.photochoose;

import java.util.List;

class AdapterUpdateTask implements Runnable {

    final PhotoGridFragment owner;

    final List items;

    AdapterUpdateTask(PhotoGridFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        owner.gridAdapter.setItems(items);
        owner.gridAdapter.notifyDataSetChanged();
    }
}
