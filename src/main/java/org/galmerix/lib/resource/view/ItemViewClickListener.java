package org.galmerix.lib.resource.view;

import android.view.View;

/**
 * Reports a tap on one item of a BMResImageLayout to the layout, with the item's index.
 */
class ItemViewClickListener implements View.OnClickListener {
    final BMResImageLayout layout;
    final int index;

    ItemViewClickListener(BMResImageLayout layout, int index) {
        this.layout = layout;
        // A new adapter gets new listeners, so the index always matches the current items.
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.layout.onItemViewClick(v, this.index);
    }
}
