/*
 * Handles a tap on a preset thumbnail. It checks the holder's current adapter position and reports
 * the item to the adapter's select listener. It then records the item as selected and rebinds all
 * rows so the highlight moves.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ResourceAdapter.ItemViewHolder holder;
    final ResourceAdapter adapter;

    ItemClickListener(ResourceAdapter.ItemViewHolder itemViewHolder, ResourceAdapter resourceAdapter) {
        this.holder = itemViewHolder;
        this.adapter = resourceAdapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns -1 while the holder has no valid position, for example during
        // removal. Taps like that, and positions past the end of the list, are ignored.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(position, adapter.items.get(position));
        }
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
