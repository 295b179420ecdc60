/*
 * Handles a tap on an item row. A stale or out-of-range adapter position is ignored, and a row
 * that toggleGroup treats as a group only expands or collapses. Any other item goes to the
 * ItemSource and becomes the panel's selectedId. A BlurredBackground also flips the panel's
 * expanded flag into setBlur, so alternate taps turn blur on and off.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view.mainOp;

import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.widget.background.items.BackgroundItem;
import com.bramerel.grid.collage.maker.piccollage.widget.background.items.BlurredBackground;

class ItemClickListener implements View.OnClickListener {
    final ItemPanel.ItemAdapter.ItemViewHolder holder;
    final ItemPanel.ItemAdapter adapter;

    ItemClickListener(ItemPanel.ItemAdapter.ItemViewHolder holder, ItemPanel.ItemAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        if (pos < 0 || pos >= adapter.items.size()) {
            return;
        }

        BackgroundItem item = adapter.items.get(pos);
        if (!holder.toggleGroup(item, pos)) {
            if (adapter.panel.source == null) {
                return;
            }

            if (item instanceof BlurredBackground) {
                adapter.panel.expanded = !adapter.panel.expanded;
                ((BlurredBackground) item).setBlur(adapter.panel.expanded);
            }

            adapter.panel.source.onItemSelected(item);
            adapter.panel.selectedId = item.getIndex();
        }
    }
}
